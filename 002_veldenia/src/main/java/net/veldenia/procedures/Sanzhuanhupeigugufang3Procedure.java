/*
 * Advances one step of a timed refining run whose state lives in the entity's PLAYER_VARIABLES
 * attachment, in the "中途加材料" scoreboard score and in the open menu's slots, so it is meant to be
 * called repeatedly while LianGu is true. Each call counts lg_ke up and turns it into progress
 * LianGuJinDu, but only when GuFang is 588. Between progress 50 and 70 it checks slots 3 to 7 for
 * an exact set of materials, records acceptance as score 1 and moves enchanted materials into
 * slots 13 to 17. At 70 without acceptance the run fails; at 100 with acceptance a random roll
 * decides success or failure. Both failure paths damage the entity, set hunpo and hand slots 10 to
 * 17 back.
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
 * Holds only static members; execute is the entry point and the two private helpers read the
 * scoreboard score and menu slot counts it keeps checking.
 */
public class Sanzhuanhupeigugufang3Procedure {
	/**
	 * The world is used for the damage type holder and the enchantment registry lookups; the
	 * entity supplies the player variables, the scoreboard name and, when it is a Player, the open
	 * menu.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Everything below runs only while LianGu is true, so the resets that set it to false end
		// the run and later calls do nothing.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts 10 ticks with ambient and particles off, and it is re-added on each
			// call, so it stays on only while calls keep coming and lapses soon after the run
			// ends.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke rises on every call while LianGu is true, even when GuFang is not 588 and
				// no progress is made.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 588) {
				// Every 30 ticks the refining progress advances by one
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						// lg_ke is cleared before progress rises, so each progress point needs a
						// fresh run of counts rather than firing on every later call.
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
				// This check follows the increment in the same call, so the call that brings
				// progress to exactly 100 finishes the run at once.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// Progress, GuFang and LianGu are all reset before the outcome is decided,
						// so success and failure both leave the player out of the run.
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
					// If the score is not 1 here, the run just ends with no product and no
					// penalty; within this method progress only gets past 70 with the score at 1,
					// because the check at 70 ends the run otherwise.
					if (getEntityScore("中途加材料", entity) == 1) {
						// Math.random returns a value in [0, 1), so the chance is this sum capped
						// at certainty; for example liupai_liandao 50 and LianGuChengGongLv 5 give
						// 0.7 + 0.05 + 0.05 = 0.8, and LianGuChengGongLv 30 alone gives 1.0, which
						// always succeeds.
						if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// The product is only delivered when the player has a MenuAccessor
							// menu open; otherwise the success message and rewards below still
							// apply but nothing is handed out.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.CUNYUAN_GU.get()).copy();
								_setstack.setCount(1);
								// Slot 9 is filled only when it is empty, so an item already
								// sitting there is not overwritten and the new one goes to the
								// inventory instead.
								if (_current.getSlots().get(9).getItem().isEmpty())
									_current.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								// Each success raises liupai_liandao by 3, which adds 0.003 to the
								// success chance of later runs.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
								_vars.markSyncDirty();
							}
							{
								// The objective is created first when missing, because
								// getOrCreatePlayerScore needs an existing objective; setting the
								// score to 0 makes the next run add its materials again.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// Success uses up the kept stacks in slots 10 to 17 instead of
							// returning them.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
								_current.getSlots().get(10).set(ItemStack.EMPTY);
								_current.getSlots().get(11).set(ItemStack.EMPTY);
								_current.getSlots().get(12).set(ItemStack.EMPTY);
								_current.getSlots().get(13).set(ItemStack.EMPTY);
								_current.getSlots().get(14).set(ItemStack.EMPTY);
								_current.getSlots().get(15).set(ItemStack.EMPTY);
								_current.getSlots().get(16).set(ItemStack.EMPTY);
								_current.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// On failure the kept materials are returned to the player
							if (entity instanceof Player _player) {
								// The copy takes its count from getAmountInGUISlot, which reads
								// the same slot, so the full stack is handed back; the same is
								// done for each of slots 10 to 17, and all of them are handed back
								// before any slot is cleared, since clearing first would return
								// empty stacks.
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								net.neoforged.neoforge.items.ItemHandlerHelper.giveItemToPlayer(_player, (_setstack));
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								net.neoforged.neoforge.items.ItemHandlerHelper.giveItemToPlayer(_player, (_setstack));
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								net.neoforged.neoforge.items.ItemHandlerHelper.giveItemToPlayer(_player, (_setstack));
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								net.neoforged.neoforge.items.ItemHandlerHelper.giveItemToPlayer(_player, (_setstack));
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								net.neoforged.neoforge.items.ItemHandlerHelper.giveItemToPlayer(_player, (_setstack));
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								net.neoforged.neoforge.items.ItemHandlerHelper.giveItemToPlayer(_player, (_setstack));
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								net.neoforged.neoforge.items.ItemHandlerHelper.giveItemToPlayer(_player, (_setstack));
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								net.neoforged.neoforge.items.ItemHandlerHelper.giveItemToPlayer(_player, (_setstack));
							}
							// Clearing after the hand-back keeps the same items from being both
							// returned and left in the menu.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
								_current.getSlots().get(10).set(ItemStack.EMPTY);
								_current.getSlots().get(11).set(ItemStack.EMPTY);
								_current.getSlots().get(12).set(ItemStack.EMPTY);
								_current.getSlots().get(13).set(ItemStack.EMPTY);
								_current.getSlots().get(14).set(ItemStack.EMPTY);
								_current.getSlots().get(15).set(ItemStack.EMPTY);
								_current.getSlots().get(16).set(ItemStack.EMPTY);
								_current.getSlots().get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// The damage scales with zhuanshu, for example zhuanshu 2 gives 20,
							// and it applies to any entity, not only players.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo, not reduced from its current
								// value: zuida_hunpo 100 and zhuanshu 2 give hunpo 80 whatever
								// hunpo was before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Between 50 and 70 progress the mid-refining materials must be added
				if (getEntityScore("中途加材料", entity) != 1) {
					// Counts must match exactly, so 63 or 65 stones in slot 3 are rejected; the
					// check repeats on each call in the 50 to 70 window until it passes, and once
					// the score is 1 the outer check stops it from moving the materials twice.
					if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70 && (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
							&& getAmountInGUISlot(entity, 3) == 64 && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JINFENG.get()
							&& getAmountInGUISlot(entity, 4) == 5 && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.FULIAN_GU.get()
							&& getAmountInGUISlot(entity, 5) == 1 && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LUPI_2.get()
							&& getAmountInGUISlot(entity, 6) == 10 && (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
							&& getAmountInGUISlot(entity, 7) == 64) ? 1 : 0) == 1) {
						{
							// Score 1 is the only record that the materials were added; both the
							// check at 70 and the roll at 100 read it.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料");
							if (_so == null)
								_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// Enchanted materials are kept aside so they can be returned on failure
						if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(3).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
								|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(3).getItem() : ItemStack.EMPTY))
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
								// Only stacks carrying either enchantment are kept, and slot n
								// goes to slot n + 10; the rest are used up when slots 3 to 7 are
								// cleared, and getOrThrow throws if either enchantment key is not
								// in the world's registry.
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								_current.getSlots().get(13).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						// Same rule for slot 4, kept in slot 14.
						if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(4).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
								|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(4).getItem() : ItemStack.EMPTY))
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								_current.getSlots().get(14).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						// Same rule for slot 5, kept in slot 15.
						if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(5).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
								|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(5).getItem() : ItemStack.EMPTY))
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								_current.getSlots().get(15).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						// Same rule for slot 6, kept in slot 16.
						if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(6).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
								|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(6).getItem() : ItemStack.EMPTY))
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								_current.getSlots().get(16).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						// Same rule for slot 7, kept in slot 17.
						if (((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(7).getItem() : ItemStack.EMPTY))
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0
								|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(7).getItem() : ItemStack.EMPTY))
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0))
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
								ItemStack _setstack = (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								_current.getSlots().get(17).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						// Slots 3 to 7 are emptied whether or not anything was kept, which is what
						// uses up the accepted materials.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _current) {
							_current.getSlots().get(3).set(ItemStack.EMPTY);
							_current.getSlots().get(4).set(ItemStack.EMPTY);
							_current.getSlots().get(5).set(ItemStack.EMPTY);
							_current.getSlots().get(6).set(ItemStack.EMPTY);
							_current.getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// This runs after the acceptance check above, so it only fires if that check did
				// not just set the score to 1. As with the failed roll, the stacks kept in slots
				// 10 to 17 go back to the player.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					// The same damage and hunpo rule as the failed roll: zhuanshu 3 gives 30
					// damage and hunpo set to zuida_hunpo minus 30.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// Unlike the failed roll, each slot is copied with its own count, handed over
					// and cleared in the same pass; slots 10 to 12 are not written by the
					// acceptance step, so whatever they already hold is returned too.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// The score goes back to 0 so a new run starts unaccepted.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// With progress at 0, GuFang at 0 and LianGu false, the next call skips
						// the whole run.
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
	 * Returns 0 when the objective does not exist yet, so a run counts as unaccepted until one of
	 * the setters in execute creates it.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard scoreboard = entity.level().getScoreboard();

		Objective scoreboardObjective = scoreboard.getObjective(score);
		if (scoreboardObjective != null) {
			// The score is looked up by the entity's scoreboard name, and getOrCreatePlayerScore
			// adds an entry for it when there is none.
			return scoreboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), scoreboardObjective).get();
		} else {
			return 0;
		}
	}

	/**
	 * Returns 0 when the entity is not a Player or the open menu is not a MenuAccessor; an index
	 * outside the menu's slot list makes get throw.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
			ItemStack stack = menu.getSlots().get(sltid).getItem();
			if (stack != null) {
				// An empty slot reports a count of 0, so empty and missing stacks both fail the
				// exact count checks in execute.
				return stack.getCount();
			}
		}
		return 0;
	}
}
