/*
 * Runs one step of a timed crafting run whose state sits in the entity's PLAYER_VARIABLES
 * attachment, and acts only while LianGu is true and GuFang is 380. Each call adds one to lg_ke,
 * turns every filled lg_ke count into one step of LianGuJinDu, and reads the open MenuAccessor
 * menu for two material batches. These are accepted only at progress 20–40 and 50–70 and are
 * recorded as score 1 on two scoreboard objectives. Missing a batch at 40 or 70 ends the run with
 * damage and a hunpo drop; reaching 100 with both scores set rolls for a SHE_XING_GU_5 or a
 * heavier failure. Slots 0–7 are input, slot 9 is output, and slots 10–17 hold items set aside
 * from the first batch.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class SheXinGu5GuFang2Procedure {
	/**
	 * Keeps no state of its own between calls: everything it needs is read back from the
	 * attachment, the scoreboard and the menu slots, so it can be called again and again for the
	 * same entity, with each call advancing the run by one lg_ke count.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity makes the whole call a no-op, before any attachment lookup.
		if (entity == null)
			return;
		// LianGu gates all work. The success roll, the final failure and both missed-batch paths
		// set it to false, so later calls stop here until something sets it again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks with ambient and visible both false, and it is re-added on
			// every call. It therefore stays on only while calls keep arriving within 10 ticks. It
			// is added on the server side only.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// lg_ke grows on every call while LianGu is set, even when GuFang is not 380. In
				// that case nothing below ever turns the count into progress.
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only recipe value 380 is handled here. For any other GuFang the call ends after the
			// effect and the lg_ke bump.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 380) {
				// progress advances by one every 30 ticks
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					// Clearing lg_ke restarts the count, so each progress step needs a fresh run
					// of calls. For example, LianGuJinDu 19 becomes 20 here, which opens the first
					// batch window below on this same call.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.lg_ke = 0;
					_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
					_vars.markSyncDirty();
				}
				// Tested right after the increment, so the final roll happens on the call that
				// reaches 100. The batch and missed-batch checks further down still run on that
				// call, but progress is 0 by then, so none of them match.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// The run state is reset before the roll, so success and failure both end
						// the run and the next call stops at the LianGu test.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Both batch objectives must read exactly 1. Otherwise nothing more happens:
					// there is no product and no damage, and slots 10–17 keep their contents. The
					// checks at 40 and 70 end a run early whenever a score is not 1 at that point.
					if (1 == getEntityScore("\u4E2D\u9014\u52A0\u6750\u65991", entity) && 1 == getEntityScore("\u4E2D\u9014\u52A0\u6750\u65992", entity)) {
						// The success chance is 0.2 + liupai_liandao × 0.00025 + LianGuChengGongLv
						// × 0.01. For example, liupai_liandao 400 and LianGuChengGongLv 10 give
						// 0.2 + 0.1 + 0.1 = 0.4, a 40% chance. At 0.8 from the two fields
						// combined, the chance reaches 1.0 and every roll succeeds.
						if (Math.random() < 0.2 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.00025
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item. Without a MenuAccessor menu open,
							// nothing is placed.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// A new single SHE_XING_GU_5 stack, with its count forced to 1.
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.SHE_XING_GU_5.get())).copy();
								_setstack.setCount(1);
								// Slot 9 is tested for emptiness rather than merged into, so an
								// existing stack there is never grown or replaced.
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// Pushes the slot changes out to the menu's viewers so the client
								// sees the new output.
								_player.containerMenu.broadcastChanges();
							}
							// The chat message is sent only to players and only on the server
							// side, so it is not shown twice.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 20 to liupai_liandao, which raises later
								// success chances by 20 × 0.00025 = 0.005.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 20;
								_vars.markSyncDirty();
							}
							// Both batch scores go back to 0 so the next run must supply both
							// batches again. Each objective is created as a dummy integer
							// objective if it does not exist yet, because setting a score needs a
							// real objective.
							Entity ent = entity;
							Scoreboard sc = ent.level().getScoreboard();
							Objective so = sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
							if (so == null)
								so = sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"),
										ObjectiveCriteria.RenderType.INTEGER, true, null);
							sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), so).set(0);
							Entity ent1 = entity;
							Scoreboard sc1 = ent1.level().getScoreboard();
							Objective so1 = sc1.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
							if (so1 == null)
								so1 = sc1.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"),
										ObjectiveCriteria.RenderType.INTEGER, true, null);
							sc1.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent1.getScoreboardName()), so1).set(0);
							// On success, slots 10–17 are emptied without returning anything, so
							// the set-aside items are used up along with the run.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// on failure the kept items in slots 10-17 go back to the player
							if (entity instanceof Player _player) {
								// Returns slot 10's stack to the player as a copy, with the count
								// read through getAmountInGUISlot. The same is done for slots
								// 11–17 below. Without a MenuAccessor menu, the stack is an empty
								// stack with count 0.
								ItemStack _setstack = (entity instanceof Player _p && _p.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _p && _p.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(11).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _p && _p.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(12).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _p && _p.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(13).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _p && _p.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(14).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _p && _p.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(15).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _p && _p.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(16).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _p && _p.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(17).getItem() : ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are cleared only after every copy has been handed out.
							// Clearing first would return empty stacks and lose the items.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(10).set(ItemStack.EMPTY);
								_menu.getSlots().get(11).set(ItemStack.EMPTY);
								_menu.getSlots().get(12).set(ItemStack.EMPTY);
								_menu.getSlots().get(13).set(ItemStack.EMPTY);
								_menu.getSlots().get(14).set(ItemStack.EMPTY);
								_menu.getSlots().get(15).set(ItemStack.EMPTY);
								_menu.getSlots().get(16).set(ItemStack.EMPTY);
								_menu.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Final failure deals zhuanshu × 1000 generic damage. For example,
							// zhuanshu 3 deals 3000, a hundred times the zhuanshu × 10 dealt for a
							// missed batch.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 1000));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set to zuida_hunpo − zhuanshu × 10 rather than reduced
								// from its current value. For example, zuida_hunpo 200 and
								// zhuanshu 3 give hunpo 170, whatever hunpo held before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							// Both batch scores are zeroed on this path as well, creating the
							// objectives if needed, so a failed run leaves no batch marked as
							// done.
							Entity ent = entity;
							Scoreboard sc = ent.level().getScoreboard();
							Objective so = sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
							if (so == null)
								so = sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"),
										ObjectiveCriteria.RenderType.INTEGER, true, null);
							sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), so).set(0);
							Entity ent1 = entity;
							Scoreboard sc1 = ent1.level().getScoreboard();
							Objective so1 = sc1.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
							if (so1 == null)
								so1 = sc1.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"),
										ObjectiveCriteria.RenderType.INTEGER, true, null);
							sc1.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent1.getScoreboardName()), so1).set(0);
						}
					}
				}
				// first mid-way material batch, accepted between progress 20 and 40
				if (!(1 == getEntityScore("\u4E2D\u9014\u52A0\u6750\u65991", entity))
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40
						&& (Blocks.AIR.asItem() == (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem()
								&& 0 == getAmountInGUISlot(entity, 0))
						&& (Blocks.AIR.asItem() == (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem()
								&& 0 == getAmountInGUISlot(entity, 1))
						&& (Blocks.AIR.asItem() == (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem()
								&& 0 == getAmountInGUISlot(entity, 2))
						&& (VeldeniaModItems.SANZHUANSHEXINGGU.get() == (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem()
								&& 1 == getAmountInGUISlot(entity, 3))
						&& (VeldeniaModItems.SANZHUANSHEXINGGU.get() == (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem()
								&& 1 == getAmountInGUISlot(entity, 4))
						&& (VeldeniaModItems.ERZHUANSHEXINGU.get() == (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem()
								&& 1 == getAmountInGUISlot(entity, 5))
						&& (VeldeniaModItems.ERZHUANSHEXINGU.get() == (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem()
								&& 1 == getAmountInGUISlot(entity, 6))
						&& (VeldeniaModItems.ERZHUANSHEXINGU.get() == (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem()
								&& 1 == getAmountInGUISlot(entity, 7)) == true) {
					// Reached only when the first score is not 1, progress is 20–40, slots 0–2 are
					// empty, slots 3–4 each hold exactly one SANZHUANSHEXINGGU and slots 5–7 each
					// hold exactly one ERZHUANSHEXINGU. A stack of 2 in any of these slots does
					// not match. Setting the score to 1 makes the batch count once only, because
					// the same score is the first test of the condition.
					Entity ent = entity;
					Scoreboard sc = ent.level().getScoreboard();
					Objective so = sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65991");
					if (so == null)
						so = sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65991", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65991"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), so).set(1);
					// enchanted gu are kept aside in slots 13-17 instead of being consumed
					if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? true
							: false)) == true || (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? true
											: false)) == true) {
						// Each enchantment is looked up by key, and getOrThrow throws if the
						// registry lacks either key. Any nonzero level of either enchantment on
						// slot 3 copies that stack into slot 13. Slots 4–7 map to slots 14–17 in
						// the same way.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _p && _p.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							// Overwrites whatever slot 13 held, without returning it to the
							// player.
							_menu.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? true
							: false)) == true || (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? true
											: false)) == true) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _p && _p.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_menu.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? true
							: false)) == true || (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? true
											: false)) == true) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _p && _p.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_menu.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? true
							: false)) == true || (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? true
											: false)) == true) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _p && _p.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_menu.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if ((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
							? true
							: false)) == true || (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? true
											: false)) == true) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _p && _p.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_menu.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Clearing slots 0–7 has to come after the set-aside copies above, which read
					// from slots 3–7; in the other order, slots 13–17 would get empty stacks.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(0).set(ItemStack.EMPTY);
						_menu.getSlots().get(1).set(ItemStack.EMPTY);
						_menu.getSlots().get(2).set(ItemStack.EMPTY);
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// second mid-way material batch, accepted between progress 50 and 70
				if (!(1 == getEntityScore("\u4E2D\u9014\u52A0\u6750\u65992", entity))
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& (VeldeniaModItems.GUCAIYUANSHI.get() == (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getItem()
								&& 64 == getAmountInGUISlot(entity, 0))
						&& (VeldeniaModItems.GUCAIYUANSHI.get() == (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem()
								&& 64 == getAmountInGUISlot(entity, 1))
						&& (VeldeniaModItems.GUCAIYUANSHI.get() == (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem()
								&& 64 == getAmountInGUISlot(entity, 2))
						&& (Blocks.AIR.asItem() == (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem()
								&& 0 == getAmountInGUISlot(entity, 3))
						&& (Blocks.AIR.asItem() == (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem()
								&& 0 == getAmountInGUISlot(entity, 4))
						&& (Blocks.AIR.asItem() == (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem()
								&& 0 == getAmountInGUISlot(entity, 5))
						&& (Blocks.AIR.asItem() == (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem()
								&& 0 == getAmountInGUISlot(entity, 6))
						&& (Blocks.AIR.asItem() == (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem()
								&& 0 == getAmountInGUISlot(entity, 7)) == true) {
					// Reached only when the second score is not 1, progress is 50–70, slots 0–2
					// each hold exactly 64 GUCAIYUANSHI and slots 3–7 are empty. A stack of 63
					// does not match.
					Entity ent = entity;
					Scoreboard sc = ent.level().getScoreboard();
					Objective so = sc.getObjective("\u4E2D\u9014\u52A0\u6750\u65992");
					if (so == null)
						so = sc.addObjective("\u4E2D\u9014\u52A0\u6750\u65992", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u65992"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), so).set(1);
					// All eight input slots are emptied and nothing is set aside, so the three
					// stacks are used up.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
						_menu.getSlots().get(0).set(ItemStack.EMPTY);
						_menu.getSlots().get(1).set(ItemStack.EMPTY);
						_menu.getSlots().get(2).set(ItemStack.EMPTY);
						_menu.getSlots().get(3).set(ItemStack.EMPTY);
						_menu.getSlots().get(4).set(ItemStack.EMPTY);
						_menu.getSlots().get(5).set(ItemStack.EMPTY);
						_menu.getSlots().get(6).set(ItemStack.EMPTY);
						_menu.getSlots().get(7).set(ItemStack.EMPTY);
						_player.containerMenu.broadcastChanges();
					}
				}
				// the first batch was missed
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && !(1 == getEntityScore("\u4E2D\u9014\u52A0\u6750\u65991", entity))) {
					// This runs after the first-batch intake on the same call, so a batch already
					// in the slots on the call that first reaches 40 is still accepted. If it is
					// not, the run ends on that call with zhuanshu × 10 damage; for example,
					// zhuanshu 3 deals 30.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Same rule as the final failure: hunpo becomes zuida_hunpo − zhuanshu ×
						// 10, regardless of its current value.
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Slots 10–17 are returned using each stack's own count, then emptied one slot
					// at a time, so each item is handed back once.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					// This zeroes an objective whose name differs from the two batch objectives
					// read above. Those two scores keep their values into the next run.
					Entity ent = entity;
					Scoreboard sc = ent.level().getScoreboard();
					Objective so = sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
					if (so == null)
						so = sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), so).set(0);
					{
						// Resetting progress, GuFang and LianGu ends the run, so later calls stop
						// at the LianGu test.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// the second batch was missed
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && !(1 == getEntityScore("\u4E2D\u9014\u52A0\u6750\u65992", entity))) {
					// The second-batch check at 70 works like the one at 40: the intake block
					// above has already run on this call, so a batch present when progress first
					// reaches 70 still counts.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// As on the first missed-batch path, the set-aside slots are handed back in
					// full and then emptied.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					// As on the first missed-batch path, only the differently named objective is
					// zeroed here.
					Entity ent = entity;
					Scoreboard sc = ent.level().getScoreboard();
					Objective so = sc.getObjective("\u4E2D\u9014\u52A0\u6750\u6599");
					if (so == null)
						so = sc.addObjective("\u4E2D\u9014\u52A0\u6750\u6599", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"),
								ObjectiveCriteria.RenderType.INTEGER, true, null);
					sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(ent.getScoreboardName()), so).set(0);
					{
						// Ends the run the same way as a miss at 40.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns 0 when no objective has this name, which the batch tests treat the same as a score
	 * of 0. Reading through getOrCreatePlayerScore adds an entry for the entity's scoreboard name
	 * if none existed yet.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		return 0;
	}

	/**
	 * Returns 0 unless the entity is a player with a MenuAccessor menu open, so every slot test
	 * fails and every returned count is 0 without that menu. The index must be within the menu's
	 * slot list, or get throws.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
