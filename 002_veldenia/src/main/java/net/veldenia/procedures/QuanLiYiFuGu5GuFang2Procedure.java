/*
 * Runs one step of a timed crafting process whose state lives in the entity's PLAYER_VARIABLES
 * attachment, the world scoreboard and the player's open menu. Each call with LianGu set refreshes
 * a short effect and bumps the lg_ke timer; for GuFang 377, each full timer round raises
 * LianGuJinDu by one. Two mid-way deliveries are checked in menu slots 0–7 and recorded as scores
 * under "中途加材料1" (progress 20–40) and "中途加材料2" (progress 50–70). Missing either by progress 40 or
 * 70 fails the craft. Reaching 100 with both recorded rolls for success, placing the result in
 * slot 9. Slots 10–17 hold stacks kept from the first delivery.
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
import net.minecraft.world.scores.ScoreAccess;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Has no fields; every value it reads or writes is fetched again from the entity, its level's
 * scoreboard or its open menu on each use.
 */
public class QuanLiYiFuGu5GuFang2Procedure {
	/**
	 * Advances the craft by one step for the given entity; a null entity or one with LianGu false
	 * is left untouched. The checks below run in a fixed order within one call, so a later check
	 * sees values written by an earlier one.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Everything else depends on LianGu; the failure and completion paths below clear it,
		// which stops later calls from advancing the craft.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Duration is 10 ticks with particles hidden, so the effect stays active only while
			// this keeps being called with LianGu set; it is added only on the server side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// The attachment is fetched, one field is written, and markSyncDirty follows;
				// every write in this method keeps that pairing.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only GuFang 377 is handled; for any other value a call just refreshes the effect and
			// raises lg_ke.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 377) {
				// Each time lg_ke/20 reaches 1.5 the timer restarts at 0 and progress rises by
				// exactly one. Progress therefore passes through every integer, which the exact
				// checks for 40, 70 and 100 below rely on.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Completion resets LianGuJinDu, GuFang and LianGu before the outcome is decided.
				// The later phase checks in this same call then see progress 0, below their 20 and
				// 50 lower bounds, so they cannot fire.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// Both delivery scores must be exactly 1; otherwise the craft ends with state
					// already reset, no roll, no message, and slots 10–17 untouched.
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// Chance is 0.2 plus 0.00025 per point of liupai_liandao plus 0.01 per
						// point of LianGuChengGongLv. For example, 400 and 10 give 0.2 + 0.1 + 0.1
						// = 0.4. Values above 1 always succeed, because Math.random() is below 1.
						if (Math.random() < (0.2 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.00025 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01)) {
							{
								// Only a player whose open menu is a MenuAccessor receives the
								// result; any other entity gets nothing from this branch.
								if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
									// Builds a single result item for slot 9.
									ItemStack _setval = new ItemStack(VeldeniaModItems.QUAN_LI_YI_FU_GU_5.get()).copy();
									_setval.setCount(1);
									// Slot 9 is filled only when empty, so an existing stack there
									// is never overwritten. Otherwise the item goes to the
									// inventory through ItemHandlerHelper, which drops what does
									// not fit.
									if (menu.getSlots().get(9).getItem().isEmpty())
										menu.getSlots().get(9).set(_setval);
									else
										ItemHandlerHelper.giveItemToPlayer(player, _setval);
									// Pushes the slot changes to the client so the open screen
									// shows them.
									player.containerMenu.broadcastChanges();
								}
							}
							// Chat message, sent only from the server side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal(("\u70BC\u5236\u6210\u529F")), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 20 to liupai_liandao, which raises later
								// success chances by 20 × 0.00025 = 0.005.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 20;
								_vars.markSyncDirty();
							}
							{
								// Both delivery scores go back to 0 so the next craft must collect
								// them again. The objective is created as a dummy integer
								// objective if it does not exist yet.
								final String _objName = "中途加材料1";
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null)
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								ScoreAccess _sco = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
								_sco.set(0);
							}
							{
								final String _objName = "中途加材料2";
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null)
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								ScoreAccess _sco = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
								_sco.set(0);
							}
							{
								// On success, stacks kept in slots 10–17 are cleared without being
								// returned, so they are consumed.
								if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
									menu.getSlots().get(10).set(ItemStack.EMPTY);
									menu.getSlots().get(11).set(ItemStack.EMPTY);
									menu.getSlots().get(12).set(ItemStack.EMPTY);
									menu.getSlots().get(13).set(ItemStack.EMPTY);
									menu.getSlots().get(14).set(ItemStack.EMPTY);
									menu.getSlots().get(15).set(ItemStack.EMPTY);
									menu.getSlots().get(16).set(ItemStack.EMPTY);
									menu.getSlots().get(17).set(ItemStack.EMPTY);
									player.containerMenu.broadcastChanges();
								}
							}
						} else {
							{
								// On failure, each kept stack in slots 10–17 is copied with its
								// count and given back to the player. This must happen before the
								// clearing block further down, or the items would be lost.
								if (entity instanceof Player player) {
									{
										// If the menu is not a MenuAccessor this falls back to an
										// empty stack, and getAmountInGUISlot then gives count 0,
										// so nothing is handed out.
										ItemStack _stk = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
										_stk.setCount(getAmountInGUISlot(entity, 10));
										ItemHandlerHelper.giveItemToPlayer(player, _stk);
									}
								}
							}
							{
								if (entity instanceof Player player) {
									{
										ItemStack _stk = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
										_stk.setCount(getAmountInGUISlot(entity, 11));
										ItemHandlerHelper.giveItemToPlayer(player, _stk);
									}
								}
							}
							{
								if (entity instanceof Player player) {
									{
										ItemStack _stk = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
										_stk.setCount(getAmountInGUISlot(entity, 12));
										ItemHandlerHelper.giveItemToPlayer(player, _stk);
									}
								}
							}
							{
								if (entity instanceof Player player) {
									{
										ItemStack _stk = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
										_stk.setCount(getAmountInGUISlot(entity, 13));
										ItemHandlerHelper.giveItemToPlayer(player, _stk);
									}
								}
							}
							{
								if (entity instanceof Player player) {
									{
										ItemStack _stk = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
										_stk.setCount(getAmountInGUISlot(entity, 14));
										ItemHandlerHelper.giveItemToPlayer(player, _stk);
									}
								}
							}
							{
								if (entity instanceof Player player) {
									{
										ItemStack _stk = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
										_stk.setCount(getAmountInGUISlot(entity, 15));
										ItemHandlerHelper.giveItemToPlayer(player, _stk);
									}
								}
							}
							{
								if (entity instanceof Player player) {
									{
										ItemStack _stk = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
										_stk.setCount(getAmountInGUISlot(entity, 16));
										ItemHandlerHelper.giveItemToPlayer(player, _stk);
									}
								}
							}
							{
								if (entity instanceof Player player) {
									{
										ItemStack _stk = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
										_stk.setCount(getAmountInGUISlot(entity, 17));
										ItemHandlerHelper.giveItemToPlayer(player, _stk);
									}
								}
							}
							{
								// Empties the holding slots only after their contents have been
								// returned above.
								if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
									menu.getSlots().get(10).set(ItemStack.EMPTY);
									menu.getSlots().get(11).set(ItemStack.EMPTY);
									menu.getSlots().get(12).set(ItemStack.EMPTY);
									menu.getSlots().get(13).set(ItemStack.EMPTY);
									menu.getSlots().get(14).set(ItemStack.EMPTY);
									menu.getSlots().get(15).set(ItemStack.EMPTY);
									menu.getSlots().get(16).set(ItemStack.EMPTY);
									menu.getSlots().get(17).set(ItemStack.EMPTY);
									player.containerMenu.broadcastChanges();
								}
							}
							// Completion failure deals generic damage of zhuanshu × 1000; for
							// example, zhuanshu 2 gives 2000.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 1000));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set relative to zuida_hunpo rather than lowered from
								// its current value. For example, zuida_hunpo 100 and zhuanshu 2
								// give hunpo 80 whatever it was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal(("\u70BC\u5236\u5931\u8D25")), false);
							{
								// Clears both delivery scores, as on success.
								final String _objName = "中途加材料1";
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null)
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								ScoreAccess _sco = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
								_sco.set(0);
							}
							{
								final String _objName = "中途加材料2";
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_objName);
								if (_so == null)
									_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								ScoreAccess _sco = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
								_sco.set(0);
							}
						}
					}
				}
				// First delivery window: progress 20–40 and score "中途加材料1" not yet 1. A missing
				// objective reads as 0 and counts as not delivered. Slots 0–2 must be empty, slots
				// 3–5 must each hold exactly one of the named items, and slots 6 and 7 exactly
				// five each. Counts must match exactly, so a surplus also blocks the delivery. The
				// ternary-to-int wrapping is plain boolean logic.
				if ((getEntityScore("中途加材料1", entity) != 1) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40
						&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 0) == 0) && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 1) == 0)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 2) == 0)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.CHI_MA_JUN_LI_GU.get())
								&& (getAmountInGUISlot(entity, 3) == 1)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QING_NIU_LAO_LI_GU.get())
								&& getAmountInGUISlot(entity, 4) == 1
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHI_GUI_FU_LI_GU.get()
										&& getAmountInGUISlot(entity, 5) == 1)
								&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.BAI_YIN_SHE_LI_GU.get())
										&& (getAmountInGUISlot(entity, 6) == 5))
								&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.HUANG_JIN_SHE_LI_GU.get())
										&& (getAmountInGUISlot(entity, 7) == 5))
								? 1
								: 0) == 1) {
					{
						// Recording the score at 1 both marks this delivery and keeps the window
						// check from passing again.
						final String _objName = "中途加材料1";
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null)
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						ScoreAccess _sco = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
						_sco.set(1);
					}
					// A stack in slot 3 with a nonzero level of either veldenia:ben_ming_gu or
					// veldenia:lian_gu_shi_bao_liu is kept. getOrThrow throws if either
					// enchantment is not registered.
					if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							? 1
							: 0) == 1)
							|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? 1
									: 0) == 1)) {
						// The kept copy replaces whatever is in slot 13. Slots 3–7 map to 13–17 by
						// adding 10.
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack _setval = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
							_setval.setCount(getAmountInGUISlot(entity, 3));
							menu.getSlots().get(13).set(_setval);
							player.containerMenu.broadcastChanges();
						}
					}
					// Same retention test for slot 4, which feeds slot 14.
					if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							? 1
							: 0) == 1)
							|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? 1
									: 0) == 1)) {
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack _setval = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
							_setval.setCount(getAmountInGUISlot(entity, 4));
							menu.getSlots().get(14).set(_setval);
							player.containerMenu.broadcastChanges();
						}
					}
					// Same retention test for slot 5, which feeds slot 15.
					if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							? 1
							: 0) == 1)
							|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? 1
									: 0) == 1)) {
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack _setval = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
							_setval.setCount(getAmountInGUISlot(entity, 5));
							menu.getSlots().get(15).set(_setval);
							player.containerMenu.broadcastChanges();
						}
					}
					// Same retention test for slot 6, which feeds slot 16.
					if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							? 1
							: 0) == 1)
							|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? 1
									: 0) == 1)) {
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack _setval = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
							_setval.setCount(getAmountInGUISlot(entity, 6));
							menu.getSlots().get(16).set(_setval);
							player.containerMenu.broadcastChanges();
						}
					}
					// Same retention test for slot 7, which feeds slot 17.
					if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0)
							? 1
							: 0) == 1)
							|| ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0)
									? 1
									: 0) == 1)) {
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							ItemStack _setval = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
							_setval.setCount(getAmountInGUISlot(entity, 7));
							menu.getSlots().get(17).set(_setval);
							player.containerMenu.broadcastChanges();
						}
					}
					{
						// All input slots are emptied after the copies above, so stacks without
						// either enchantment are consumed. Moving this earlier would make every
						// retention copy an empty stack.
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							menu.getSlots().get(0).set(ItemStack.EMPTY);
							menu.getSlots().get(1).set(ItemStack.EMPTY);
							menu.getSlots().get(2).set(ItemStack.EMPTY);
							menu.getSlots().get(3).set(ItemStack.EMPTY);
							menu.getSlots().get(4).set(ItemStack.EMPTY);
							menu.getSlots().get(5).set(ItemStack.EMPTY);
							menu.getSlots().get(6).set(ItemStack.EMPTY);
							menu.getSlots().get(7).set(ItemStack.EMPTY);
							player.containerMenu.broadcastChanges();
						}
					}
				}
				// Second delivery window: progress 50–70, "中途加材料2" not yet 1, and slots 0–2 each
				// holding exactly 64 GUCAIYUANSHI with slots 3–7 empty. Nothing from this delivery
				// is kept.
				if ((getEntityScore("中途加材料2", entity) != 1) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
								&& (getAmountInGUISlot(entity, 0) == 64) && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
								&& (getAmountInGUISlot(entity, 1) == 64)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && (getAmountInGUISlot(entity, 2) == 64)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 3) == 0)
								&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
								&& getAmountInGUISlot(entity, 4) == 0 && ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
								&& (getAmountInGUISlot(entity, 5) == 0)
								&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
										&& (getAmountInGUISlot(entity, 6) == 0))
								&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
										&& (getAmountInGUISlot(entity, 7) == 0))
								? 1
								: 0) == 1) {
					{
						// Marks the second delivery done, which also blocks this window from
						// passing again.
						final String _objName = "中途加材料2";
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null)
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						ScoreAccess _sco = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
						_sco.set(1);
					}
					{
						// Consumes the delivered stacks.
						if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
							menu.getSlots().get(0).set(ItemStack.EMPTY);
							menu.getSlots().get(1).set(ItemStack.EMPTY);
							menu.getSlots().get(2).set(ItemStack.EMPTY);
							menu.getSlots().get(3).set(ItemStack.EMPTY);
							menu.getSlots().get(4).set(ItemStack.EMPTY);
							menu.getSlots().get(5).set(ItemStack.EMPTY);
							menu.getSlots().get(6).set(ItemStack.EMPTY);
							menu.getSlots().get(7).set(ItemStack.EMPTY);
							player.containerMenu.broadcastChanges();
						}
					}
				}
				// Deadline for the first delivery. It runs after the window check, so materials
				// placed exactly when progress hits 40 still count. Progress 40 can be seen more
				// than once in a row, because it only changes when lg_ke completes a round; the
				// score check keeps a completed delivery from failing here.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
					// This deadline failure deals zhuanshu × 10 damage, much less than the
					// completion failure.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Same hunpo rule as the completion failure: zuida_hunpo minus zhuanshu ×
						// 10.
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("\u70BC\u5236\u5931\u8D25")), false);
					// Returns every stack in slots 10–17 to the player, copying each one before
					// emptying its slot. Empty slots yield empty copies.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// This writes 0 to the objective named "中途加材料", which is a separate
						// objective from "中途加材料1" and "中途加材料2"; those two keep their current
						// values on this path.
						final String _objName = "中途加材料";
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null)
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						ScoreAccess _sco = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
						_sco.set(0);
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Resetting progress, GuFang and LianGu ends the craft. The 70 check below
						// then sees progress 0 and does not fire in the same call.
						_vars.LianGuJinDu = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
				// Deadline for the second delivery, checked after its window for the same reason
				// as at 40. Holding slots 10–17 may still contain stacks kept from the first
				// delivery, and they are returned here as well.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料2", entity) != 1) {
					// Same damage, hunpo and message handling as the first deadline.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal(("\u70BC\u5236\u5931\u8D25")), false);
					// Gives each holding-slot stack back before emptying that slot.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// Writes 0 to "中途加材料", the same separate objective used at the first
						// deadline.
						final String _objName = "中途加材料";
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective(_objName);
						if (_so == null)
							_so = _sc.addObjective(_objName, ObjectiveCriteria.DUMMY, Component.literal(_objName), ObjectiveCriteria.RenderType.INTEGER, true, null);
						ScoreAccess _sco = _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so);
						_sco.set(0);
					}
					{
						// Ends the craft by clearing progress, GuFang and LianGu.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.GuFang = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns 0 when the objective does not exist, which callers treat the same as an unset score.
	 * When the objective exists, getOrCreatePlayerScore may create an entry for the entity's
	 * scoreboard name as a side effect of reading.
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
	 * Returns the stack count in slot sltid of the open menu. It returns 0 for non-players and for
	 * menus that are not a MenuAccessor. An empty slot also reads 0, which the empty-slot checks
	 * above pair with the AIR item test.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
