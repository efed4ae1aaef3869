/*
 * Runs one step of a timed crafting session whose state lives in the player's PLAYER_VARIABLES
 * attachment. While LianGu is set and GuFang is 627, each call advances a counter, lg_ke, and that
 * counter in turn advances the progress value LianGuJinDu. Between progress 50 and 70 the player
 * must place exact inputs in menu slots 3 to 7, which sets the player's 中途加材料 score to 1. Reaching
 * 70 without that score fails the session. At progress 100 with the score at 1, a random roll
 * either places a DING_GU_3 in slot 9 or returns slots 10 to 17, hurts the player and resets
 * hunpo; the two private helpers read that score and slot counts, yielding 0 when the objective or
 * menu is absent.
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
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static members; all state is kept in the entity's attachment and the world
 * scoreboard, so nothing here survives between calls.
 */
public class Dinggu3gufang3Procedure {
	/**
	 * Each call advances the session by one step, so the pacing of the whole session depends on
	 * how often the caller invokes it. The world is used to resolve the damage type and the
	 * enchantment registry, and the entity holds every variable read or written.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// LianGu gates everything: every way a session ends sets it false, and later calls then
		// return without touching any state.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks at amplifier 0, so it stays present only while calls keep
			// arriving within that span; it is skipped on the client side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke counts calls since the last progress step and is incremented even when
				// GuFang is not 627.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only GuFang 627 runs the recipe below; any other value leaves lg_ke growing with no
			// further effect in this method.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 627) {
				// With a floating lg_ke the step fires at 30 (30 / 20 = 1.5). If lg_ke is an
				// integer type the division truncates, so 30 / 20 = 1 fails and 40 is the first
				// count that passes. Either way lg_ke is reset to 0 before progress is bumped, so
				// each step needs a fresh run of calls.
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
				// Progress is tested with == 100, so the finish happens only on the call that
				// lands exactly on 100. The state is reset first, so even a finish without the
				// 中途加材料 score ends the session, just without any roll.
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
					// A score of 1 shows the mid-session inputs were accepted in the 50 to 70
					// window; without it the reset above is all that happens.
					if (getEntityScore("中途加材料", entity) == 1) {
						// The success chance is 0.7 plus 0.001 per liupai_liandao plus 0.01 per
						// LianGuChengGongLv. For example, liupai_liandao 50 and LianGuChengGongLv
						// 5 give 0.7 + 0.05 + 0.05 = 0.8. A sum of 1 or more makes success
						// certain, since Math.random is always below 1.
						if (Math
								.random() < (0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01)) {
							// The new stack is a single DING_GU_3. When the player's open menu is
							// not a MenuAccessor, this block is skipped and the product is not
							// given at all.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.DING_GU_3.get())).copy();
								_setstack.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_player.containerMenu.broadcastChanges();
							}
							// The false flag sends the message to chat rather than to the action
							// bar.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								// Each success adds 3 to liupai_liandao, which raises the chance
								// of later rolls by 0.003.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
								_vars.markSyncDirty();
							}
							{
								// The score goes back to 0, and the objective is created first if
								// it does not exist, so the next session starts without accepted
								// inputs.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On success, slots 10 to 17 are emptied without being returned, so
							// any enchanted inputs preserved there are used up.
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
							// On failure, each of slots 10 to 17 is copied with its own count and
							// handed to the player before the slots are emptied below. Copying
							// first matters, because emptying first would hand out empty stacks.
							if (entity instanceof Player _player) {
								ItemStack _setItem = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotSlots ? _plrSlotSlots.getSlots().get(10)
										.getItem() : ItemStack.EMPTY).copy();
								_setItem.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setItem);
							}
							if (entity instanceof Player _player) {
								ItemStack _setItem = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotSlots ? _plrSlotSlots.getSlots().get(11)
										.getItem() : ItemStack.EMPTY).copy();
								_setItem.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setItem);
							}
							if (entity instanceof Player _player) {
								ItemStack _setItem = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotSlots ? _plrSlotSlots.getSlots().get(12)
										.getItem() : ItemStack.EMPTY).copy();
								_setItem.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setItem);
							}
							if (entity instanceof Player _player) {
								ItemStack _setItem = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotSlots ? _plrSlotSlots.getSlots().get(13)
										.getItem() : ItemStack.EMPTY).copy();
								_setItem.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setItem);
							}
							if (entity instanceof Player _player) {
								ItemStack _setItem = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotSlots ? _plrSlotSlots.getSlots().get(14)
										.getItem() : ItemStack.EMPTY).copy();
								_setItem.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setItem);
							}
							if (entity instanceof Player _player) {
								ItemStack _setItem = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotSlots ? _plrSlotSlots.getSlots().get(15)
										.getItem() : ItemStack.EMPTY).copy();
								_setItem.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setItem);
							}
							if (entity instanceof Player _player) {
								ItemStack _setItem = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotSlots ? _plrSlotSlots.getSlots().get(16)
										.getItem() : ItemStack.EMPTY).copy();
								_setItem.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setItem);
							}
							if (entity instanceof Player _player) {
								ItemStack _setItem = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotSlots ? _plrSlotSlots.getSlots().get(17)
										.getItem() : ItemStack.EMPTY).copy();
								_setItem.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setItem);
							}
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
							// A failure deals generic damage of zhuanshu * 10; for example,
							// zhuanshu 3 deals 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								// hunpo is overwritten, not reduced: with zuida_hunpo 100 and
								// zhuanshu 3 it becomes 70, whatever it was before.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// The material check runs before the progress-70 failure check below. Inputs
				// accepted on the very call that reaches 70 therefore set the score in time to
				// avoid that failure.
				if (getEntityScore("中途加材料", entity) != 1) {
					// The window is inclusive at both ends, 50 through 70. Once the score is 1
					// this block is skipped, so inputs are taken at most once per session.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) {
						// Every slot must hold the exact item at the exact count: slots 3 and 7
						// need 64 GUCAIYUANSHI, slot 4 one FULIAN_GU_2, slot 5 five YUANSHUI and
						// slot 6 five LUPI_2. A count of 63 in slot 3, or any other mismatch,
						// leaves everything untouched. Outside a MenuAccessor menu each slot reads
						// as empty, so the check fails.
						if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotSlots ? _plrSlotSlots.getSlots().get(3).getItem()
								: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 3) == 64)
								&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotSlots ? _plrSlotSlots.getSlots().get(4).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.FULIAN_GU_2.get() && getAmountInGUISlot(entity, 4) == 1)
								&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotSlots ? _plrSlotSlots.getSlots().get(5).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.YUANSHUI.get() && getAmountInGUISlot(entity, 5) == 5)
								&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotSlots ? _plrSlotSlots.getSlots().get(6).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.LUPI_2.get() && getAmountInGUISlot(entity, 6) == 5)
								&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotSlots ? _plrSlotSlots.getSlots().get(7).getItem()
										: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 7) == 64)) {
							{
								// Setting the score to 1 marks the inputs as taken: it unlocks the
								// roll at 100 and blocks the failure at 70.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
							}
							// An input enchanted with veldenia:ben_ming_gu or
							// veldenia:lian_gu_shi_bao_liu at any level is copied from slot n to
							// slot n + 10 before the inputs are cleared. getOrThrow throws if
							// either enchantment is missing from the world's registry.
							if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotSlots ? _plrSlotSlots.getSlots().get(3).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world
											.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0) == 1
									|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotSlots ? _plrSlotSlots.getSlots().get(3).getItem()
											: ItemStack.EMPTY).getEnchantmentLevel(world
													.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0) == 1) {
								// The copy keeps the source count and overwrites slot 13, whatever
								// it holds; the same pattern maps slots 4 to 7 onto 14 to 17
								// below.
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotSlots ? _plrSlotSlots.getSlots().get(3)
											.getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 3));
									_menu.getSlots().get(13).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotSlots ? _plrSlotSlots.getSlots().get(4).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world
											.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0) == 1
									|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotSlots ? _plrSlotSlots.getSlots().get(4).getItem()
											: ItemStack.EMPTY).getEnchantmentLevel(world
													.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0) == 1) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotSlots ? _plrSlotSlots.getSlots().get(4)
											.getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 4));
									_menu.getSlots().get(14).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotSlots ? _plrSlotSlots.getSlots().get(5).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world
											.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0) == 1
									|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotSlots ? _plrSlotSlots.getSlots().get(5).getItem()
											: ItemStack.EMPTY).getEnchantmentLevel(world
													.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0) == 1) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotSlots ? _plrSlotSlots.getSlots().get(5)
											.getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 5));
									_menu.getSlots().get(15).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotSlots ? _plrSlotSlots.getSlots().get(6).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world
											.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0) == 1
									|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotSlots ? _plrSlotSlots.getSlots().get(6).getItem()
											: ItemStack.EMPTY).getEnchantmentLevel(world
													.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0) == 1) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotSlots ? _plrSlotSlots.getSlots().get(6)
											.getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 6));
									_menu.getSlots().get(16).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotSlots ? _plrSlotSlots.getSlots().get(7).getItem()
									: ItemStack.EMPTY).getEnchantmentLevel(world
											.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
									? 1
									: 0) == 1
									|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotSlots ? _plrSlotSlots.getSlots().get(7).getItem()
											: ItemStack.EMPTY).getEnchantmentLevel(world
													.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
													.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
															ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0
											? 1
											: 0) == 1) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrSlotSlots ? _plrSlotSlots.getSlots().get(7)
											.getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 7));
									_menu.getSlots().get(17).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							// Inputs are cleared only after the copies, so enchanted ones survive
							// in slots 13 to 17 while the rest are consumed.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(3).set(ItemStack.EMPTY);
								_menu.getSlots().get(4).set(ItemStack.EMPTY);
								_menu.getSlots().get(5).set(ItemStack.EMPTY);
								_menu.getSlots().get(6).set(ItemStack.EMPTY);
								_menu.getSlots().get(7).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
				}
				// Reaching 70 without accepted inputs fails the session. It uses the same damage
				// and hunpo rule as a failed roll and then resets the same state as a finish.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
					// Unlike the success path, this returns everything in slots 10 to 17 to the
					// player. Each slot's stack is copied before the slot is emptied, including
					// slots that are already empty.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null) {
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("\u4E2D\u9014\u52A0\u6750\u6599"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						}
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Progress, GuFang and LianGu are reset only after the items and the score
						// are handled; a new session must set both LianGu and GuFang again.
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
	 * Returns 0 when the objective does not exist. Otherwise getOrCreatePlayerScore adds an entry
	 * for the name if it is missing, so reading a score can create one.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the stack count of a slot in the player's open MenuAccessor menu, or 0 for
	 * non-players and for other menus; an empty slot also reads 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
			ItemStack _stk = ((VeldeniaModMenus.MenuAccessor) _player.containerMenu).getSlots().get(sltid).getItem();
			if (_stk != null)
				return _stk.getCount();
		}
		return 0;
	}
}
