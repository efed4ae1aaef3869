/*
 * Advances one crafting run, kept in the player's attached variables, on each call, and ends it
 * with a random success or failure roll. A per-call counter lg_ke feeds the progress value
 * LianGuJinDu, and progress moves only while GuFang is 29. Between progress 50 and 70 the player
 * must put exact material counts in menu slots 3 and 4. Doing so sets the "中途加材料" score to 1 and
 * moves enchanted stacks from slots 2 to 7 into slots 12 to 17. Missing that step by 70 fails the
 * run; reaching 100 with the score at 1 rolls for the product, and both endings clear the run
 * state.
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
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * All state lives in the player's attached variables, one scoreboard objective and the open menu's
 * slots, so the class has no fields and each call works from that stored state.
 */
public class ShiJinZhiLiGuWanChengProcedure {
	/**
	 * world is used only for the enchantment registry lookups and the damage type; everything else
	 * is read from and written to the entity itself. For a non-player every menu read gives an
	 * empty stack and every slot count is 0, so the material check can never pass.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity would fail on the first getData call, so it is turned away first.
		if (entity == null)
			return;
		// LianGu switches the whole run on; both endings set it back to false, after which calls
		// do nothing here until it is set true again elsewhere.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks and is added again on every call while LianGu is true, so
			// it stays on only as long as calls keep coming; it is added on the server side only.
			if (entity instanceof LivingEntity _livingEntity && !_livingEntity.level().isClientSide())
				_livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke goes up by 1 on every call while LianGu is true, even when GuFang is not
				// 29; only the GuFang 29 branch below sets it back to 0.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1.0;
				_vars.markSyncDirty();
			}
			// GuFang 29 is the only value handled; for any other value the call ends after the
			// counter step.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 29) {
				// lg_ke / 20.0 >= 1.5 holds once lg_ke reaches 30, so every 30th call becomes one
				// progress point: at lg_ke 30 the counter drops to 0 and LianGuJinDu rises by 1.
				// Going from 0 to 100 therefore takes 3000 calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20.0 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1.0;
						_vars.markSyncDirty();
					}
				}
				// Progress is compared to 100 with exact equality, so this ending fires on the
				// call where the step above lands on 100. The run state is cleared before the
				// outcome is known; if the score is not 1 here the run just ends, with no product,
				// damage or message.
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
					// The roll happens only when the material step set this score to 1; a missing
					// objective reads as 0.
					if (getEntityScore("中途加材料", entity) == 1) {
						// The success threshold is 0.8 plus 0.002 per liupai_liandao plus 0.01 per
						// LianGuChengGongLv. With liupai_liandao 10 and LianGuChengGongLv 5 it is
						// 0.8 + 0.02 + 0.05 = 0.87. Once the sum reaches 1.0 this branch is always
						// taken, since Math.random stays below 1.
						if (Math.random() < 0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// A stack in slot 0 with the ben_ming_gu enchantment at any level is
							// removed on success. For a non-player, or a menu without the
							// accessor, the read gives an empty stack with level 0, so nothing is
							// cleared.
							if (((entity instanceof Player _plinv ? _plinv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(0).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product is one fresh SHI_JIN_LI_GU stack, built before the
								// slot 9 test so the same stack goes to whichever place is chosen.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.SHI_JIN_LI_GU.get()).copy();
								_setstack.setCount(1);
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the edited slots to the client; each
								// block here that edits slots ends with this call.
								_player.containerMenu.broadcastChanges();
							}
							// Passing false sends the text to chat, not the action bar, and the
							// message is sent only on the server side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								// Each success adds 2 to liupai_liandao, which raises the next
								// roll's threshold by 2 × 0.002 = 0.004.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2.0;
								_vars.markSyncDirty();
							}
							{
								// Setting the score back to 0 makes the next run do the material
								// step again. If the objective does not exist yet it is created as
								// a dummy integer objective, and then the entity's score under its
								// scoreboard name is set.
								final String _varName = "中途加材料";
								final int _varValue = 0;
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_varName);
								if (_so == null)
									_so = _sc.addObjective(_varName, ObjectiveCriteria.DUMMY, Component.literal(_varName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_varValue);
							}
							// On success the stacks kept in slots 10 to 17 since the material step
							// are emptied without being given back, so the run uses them up.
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
							// The failure branch first gives every stack in slots 10 to 17 back to
							// the player at its current count, then empties those slots in the
							// block below. The copies must be taken before the slots are emptied,
							// or only empty stacks would be left to give.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plinv ? _plinv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(10).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
								// The copy already carries the slot's count; this sets the same
								// count again, read through getAmountInGUISlot.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plinv ? _plinv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(11).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plinv ? _plinv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(12).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plinv ? _plinv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(13).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plinv ? _plinv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(14).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plinv ? _plinv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(15).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plinv ? _plinv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(16).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plinv ? _plinv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(17).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Slots 10 to 17 are emptied only after all eight have been given
							// back, so no stack is both returned and left in the menu.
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
							// The damage is zhuanshu × 10 of the generic type; with zhuanshu 3 the
							// player takes 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo, not lowered from its current
								// value: with zuida_hunpo 100 and zhuanshu 3 it becomes 70,
								// whatever hunpo was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							// The same chat-only, server-side message rule applies as on success.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// With the score cleared, the block that follows in this same call
								// sees a score other than 1, but progress is already 0 by then, so
								// the 50 to 70 window is not entered.
								final String _varName = "中途加材料";
								final int _varValue = 0;
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_varName);
								if (_so == null)
									_so = _sc.addObjective(_varName, ObjectiveCriteria.DUMMY, Component.literal(_varName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_varValue);
							}
						}
					}
				}
				// This block runs on every GuFang 29 call after the ending check above, including
				// the call that just ended a run, where progress is 0 and nothing fires. Once the
				// material step is done the block is skipped, so materials are taken at most once
				// per run.
				if (getEntityScore("中途加材料", entity) != 1) {
					// The window includes both ends, so progress values 50 through 70 all accept
					// the materials, and the check is repeated on each call until it passes.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) {
						// The counts must match exactly: 40 GUCAIYUANSHI in slot 3 and 10 iron
						// nuggets in slot 4. 39 or 41 of either does not pass.
						if (((entity instanceof Player _plinv ? _plinv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) && getAmountInGUISlot(entity, 3) == 40
								&& ((entity instanceof Player _plinv ? _plinv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == Items.IRON_NUGGET) && getAmountInGUISlot(entity, 4) == 10) {
							{
								// Setting the score to 1 marks the material step as done. It opens
								// the roll at progress 100 and closes this window for the rest of
								// the run.
								final String _varName = "中途加材料";
								final int _varValue = 1;
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective(_varName);
								if (_so == null)
									_so = _sc.addObjective(_varName, ObjectiveCriteria.DUMMY, Component.literal(_varName), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_varValue);
							}
							// Slots 2 to 7 are each tested for the ben_ming_gu or
							// lian_gu_shi_bao_liu enchantment. A matching stack is copied with its
							// count into the slot ten higher (2 to 12, 3 to 13, up to 7 to 17),
							// where the endings later find it; a stack without either enchantment
							// is not copied.
							if (((entity instanceof Player _plinv ? _plinv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
									|| ((entity instanceof Player _plinv ? _plinv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
								// For slot 2 the source is emptied right after the copy, so the
								// stack is then held only in slot 12.
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (entity instanceof Player _plinv ? _plinv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 2));
									_menu.getSlots().get(12).set(_setstack);
									_menu.getSlots().get(2).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							// Slot 3 is copied to 13 but not emptied here. It is emptied together
							// with slot 4 after all six tests, whether or not it was copied; since
							// it must hold GUCAIYUANSHI, the enchantment test runs on that stack.
							if (((entity instanceof Player _plinv ? _plinv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
									|| ((entity instanceof Player _plinv ? _plinv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (entity instanceof Player _plinv ? _plinv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 3));
									_menu.getSlots().get(13).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							// Slot 4 follows the slot 3 rule: it is copied to 14 if enchanted and
							// emptied in the last block.
							if (((entity instanceof Player _plinv ? _plinv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
									|| ((entity instanceof Player _plinv ? _plinv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (entity instanceof Player _plinv ? _plinv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 4));
									_menu.getSlots().get(14).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							// Slots 5, 6 and 7 follow the slot 2 pattern: they are copied to 15,
							// 16 and 17 and emptied at once. A stack without either enchantment
							// stays where it is.
							if (((entity instanceof Player _plinv ? _plinv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
									|| ((entity instanceof Player _plinv ? _plinv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (entity instanceof Player _plinv ? _plinv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 5));
									_menu.getSlots().get(15).set(_setstack);
									_menu.getSlots().get(5).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (((entity instanceof Player _plinv ? _plinv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
									|| ((entity instanceof Player _plinv ? _plinv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (entity instanceof Player _plinv ? _plinv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 6));
									_menu.getSlots().get(16).set(_setstack);
									_menu.getSlots().get(6).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (((entity instanceof Player _plinv ? _plinv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
									|| ((entity instanceof Player _plinv ? _plinv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
											.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (entity instanceof Player _plinv ? _plinv.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess ? _mAccess.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 7));
									_menu.getSlots().get(17).set(_setstack);
									_menu.getSlots().get(7).set(ItemStack.EMPTY);
									_player.containerMenu.broadcastChanges();
								}
							}
							// Whenever the count check passed, the required materials in slots 3
							// and 4 are used up here.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								_menu.getSlots().get(3).set(ItemStack.EMPTY);
								_menu.getSlots().get(4).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// The score is read again after the window above, so materials placed on the
					// very call where progress reaches 70 still count and this ending is skipped.
					// The ending resets progress on the same call, so it fires only once per run.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
						// This is the failure for not adding material by progress 70. It uses the
						// same damage and hunpo rule as a failed roll, and likewise the stacks
						// kept in slots 10 to 17 go back to the player.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
						{
							// As on a failed roll, hunpo is set to zuida_hunpo minus zhuanshu ×
							// 10, not lowered from its current value.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("炼制失败"), false);
						// Each stack is copied before its slot is emptied, so the player gets the
						// items; an empty slot is handed over as an empty copy.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
							// Unlike the roll's failure branch, this loop gives back and empties
							// one slot at a time instead of in two passes; the end state of slots
							// 10 to 17 is the same.
							for (int _sl = 10; _sl <= 17; _sl++) {
								ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
							}
							_player.containerMenu.broadcastChanges();
						}
						{
							// The score was not 1 to get here, so this mainly creates the
							// objective if it is missing and leaves an entry of 0 for the next run
							// to read.
							final String _varName = "中途加材料";
							final int _varValue = 0;
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective(_varName);
							if (_so == null)
								_so = _sc.addObjective(_varName, ObjectiveCriteria.DUMMY, Component.literal(_varName), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(_varValue);
						}
						{
							// Clearing progress, GuFang and LianGu ends the run the same way as
							// the progress 100 path, so the next call stops at the LianGu check.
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
	}

//定义一个用子程序来计数积分板上数字是几
	private static int getEntityScore(String score, Entity entity) {
		// The objective is only looked up, never created, so a missing objective gives 0, the same
		// as a reset score. If the objective exists but the entity has no entry yet,
		// getOrCreatePlayerScore adds one, which reads as 0.
		Scoreboard scoreboard = entity.level().getScoreboard();
		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		}
		return 0;
	}

//定义一个读取物品GUI指定槽位的物品数量的子程序
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// A non-player, or a menu without MenuAccessor, gives 0. That makes the exact-count
		// material test fail and would give copied stacks a count of 0.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mAccess) {
			ItemStack stack = _mAccess.getSlots().get(sltid).getItem();
			if (stack != null) {
				return stack.getCount();
			}
		}
		return 0;
	}
}
