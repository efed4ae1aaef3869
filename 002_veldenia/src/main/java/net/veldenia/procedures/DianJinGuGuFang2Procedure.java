/*
 * Runs a step-by-step crafting process whose state lives in the entity's PLAYER_VARIABLES
 * attachment, and moves it one step per call while LianGu is true and GuFang equals 397. Each call
 * re-applies a short LIAN_GU_ZHONG effect and adds one to lg_ke, and each time lg_ke reaches 30 it
 * turns into one point of LianGuJinDu. Two material checks on the open container menu, open while
 * LianGuJinDu is 20 to 40 and 50 to 70, empty slots 0 to 7 and set the per-player scoreboard
 * objectives "中途加材料1" and "中途加材料2" to 1. Lacking the first mark at exactly 40, or the second at
 * exactly 70, aborts the run with damage, a hunpo reset and the return of slots 10 to 17. At 100,
 * with both marks set, a random roll either puts DIAN_JIN_GU in slot 9 or returns slots 10 to 17
 * and deals heavier damage.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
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

/**
 * Has only static members: execute is the entry point, and the two private helpers give it
 * scoreboard values and slot counts.
 */
public class DianJinGuGuFang2Procedure {
	/**
	 * Meant to be called over and over, one step per call. world supplies the damage type holder
	 * and the enchantment registry lookups, and entity must carry the PLAYER_VARIABLES attachment.
	 * A non-player entity still advances the counters and can take damage. For it, every slot read
	 * gives an empty stack and a count of 0, so neither material check can pass.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any attachment is read.
		if (entity == null)
			return;
		// All work depends on LianGu being true. The completion and abort paths set it back to
		// false, and every later call then does nothing until it is true again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == true) {
			// The effect is added only on the server side, with a 10-tick duration, amplifier 0
			// and no particles. It is added again on each call, so it stays active only while the
			// calls keep coming.
			if (entity instanceof LivingEntity _level0 && !_level0.level().isClientSide())
				_level0.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke is raised before the GuFang test, so it counts calls whatever value GuFang
				// holds.
				double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + (double) 1;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
			;
			// Only GuFang 397 is handled. Any other value gets just the effect and the lg_ke
			// increment.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 397) {
				// lg_ke / 20 >= 1.5 is the same as lg_ke >= 30. Starting from 0, calls 1 to 29
				// change nothing here, and the 30th resets lg_ke and adds one to LianGuJinDu. From
				// lg_ke and LianGuJinDu both 0, reaching 100 takes 100 × 30 = 3000 calls.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke) / (double) 20 >= 1.5) {
					{
						double _setval = (double) 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					;
					{
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + (double) 1;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					;
				}
				// The exact equality holds because this method changes LianGuJinDu only by adding
				// 1 or setting 0. The test runs after the increment, so the last step and its
				// outcome fall in the same call. The state is reset before the outcome, so the
				// windows and deadlines below see LianGuJinDu 0 in this call and none of them
				// fire.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						double _setval = (double) 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					;
					{
						double _setval = (double) 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					;
					{
						boolean _setval = false;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					;
					// The roll happens only when both marks are 1. Otherwise the run simply ends:
					// no product, no damage, no item return, and both marks keep their values.
					if (getEntityScore("中途加材料1", entity) == 1 && getEntityScore("中途加材料2", entity) == 1) {
						// The success chance is 0.2 + liupai_liandao × 0.00025 + LianGuChengGongLv
						// × 0.01. For example, liupai_liandao 400 and LianGuChengGongLv 10 give
						// 0.2 + 0.1 + 0.1 = 0.4. Math.random returns a value in [0, 1), so a sum
						// of 1 or more always succeeds and a sum of 0 or less never does.
						if (Math.random() < (0.2 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.00025
								+ (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01)) {
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = new ItemStack(VeldeniaModItems.DIAN_JIN_GU.get()).copy();
								_setstack.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// broadcastChanges sends the slot edits to the client side of the
								// open menu. Each block of slot writes in this method ends with
								// it.
								_player.containerMenu.broadcastChanges();
							}
							// The message is sent only on the server side.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), (false));
							{
								// Each success adds 20 to liupai_liandao, which raises the chance
								// of later rolls by 20 × 0.00025 = 0.005.
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + (double) 20;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							;
							{
								// Both marks go back to 0 after either outcome of the roll, so the
								// next run has to pass both material checks again. A missing
								// objective is first created as a dummy integer objective, so the
								// score write always has an objective to target.
								final String _objective = "中途加材料1";
								final int _score = 0;
								Entity _entityToScore = entity;
								Scoreboard _sc = _entityToScore.level().getScoreboard();
								Objective _so = _sc.getObjective(_objective);
								if (_so == null)
									_so = _sc.addObjective(_objective, ObjectiveCriteria.DUMMY, Component.literal(_objective), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entityToScore.getScoreboardName()), _so).set(_score);
							}
							;
							{
								final String _objective = "中途加材料2";
								final int _score = 0;
								Entity _entityToScore = entity;
								Scoreboard _sc = _entityToScore.level().getScoreboard();
								Objective _so = _sc.getObjective(_objective);
								if (_so == null)
									_so = _sc.addObjective(_objective, ObjectiveCriteria.DUMMY, Component.literal(_objective), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entityToScore.getScoreboardName()), _so).set(_score);
							}
							;
							// On success, the items kept in slots 10 to 17 are cleared and not
							// returned.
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
							// On failure, each of slots 10 to 17 is copied with its count and
							// given to the player, who gets it in the inventory or dropped at
							// their feet when there is no room. These copies must come before the
							// clearing below, or the items would be lost.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// The slots are emptied only after all eight copies have been handed
							// out.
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
							// A failed roll deals zhuanshu × 1000 generic damage, for example 2000
							// for zhuanshu 2. The aborts at 40 and 70 use zhuanshu × 10 instead.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
									(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * (double) 1000));
							{
								// hunpo is set from zuida_hunpo, not lowered from its current
								// value. With zuida_hunpo 100 and zhuanshu 2 it becomes 80,
								// whatever it held before.
								double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * (double) 10;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
								entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
							}
							;
							// Sent only on the server side, after the damage and the hunpo change.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), (false));
							{
								final String _objective = "中途加材料1";
								final int _score = 0;
								Entity _entityToScore = entity;
								Scoreboard _sc = _entityToScore.level().getScoreboard();
								Objective _so = _sc.getObjective(_objective);
								if (_so == null)
									_so = _sc.addObjective(_objective, ObjectiveCriteria.DUMMY, Component.literal(_objective), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entityToScore.getScoreboardName()), _so).set(_score);
							}
							;
							{
								final String _objective = "中途加材料2";
								final int _score = 0;
								Entity _entityToScore = entity;
								Scoreboard _sc = _entityToScore.level().getScoreboard();
								Objective _so = _sc.getObjective(_objective);
								if (_so == null)
									_so = _sc.addObjective(_objective, ObjectiveCriteria.DUMMY, Component.literal(_objective), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entityToScore.getScoreboardName()), _so).set(_score);
							}
							;
						}
					}
				}
				// The first material check is open while LianGuJinDu is from 20 to 40 inclusive
				// and "中途加材料1" is not 1. Slots 0 to 2 must be empty, slot 3 must hold exactly 64
				// JIN_ZAN_CAO, slots 4 and 5 one HUANGJINGU each, and slots 6 and 7 one
				// JIN_ZHEN_GU each. Counts must match exactly, so 63 in slot 3 or 2 in slot 4
				// fails. An empty slot passes the air test because an empty stack reports the air
				// item and a count of 0.
				if ((getEntityScore("中途加材料1", entity) != 1) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 20
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 40
						&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 0) == 0
						&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 1) == 0
						&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 2) == 0
						&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModBlocks.JIN_ZAN_CAO.get().asItem()
						&& getAmountInGUISlot(entity, 3) == 64
						&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.HUANGJINGU.get()
						&& getAmountInGUISlot(entity, 4) == 1
						&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.HUANGJINGU.get()
						&& getAmountInGUISlot(entity, 5) == 1
						&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.JIN_ZHEN_GU.get()
						&& getAmountInGUISlot(entity, 6) == 1
						&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.JIN_ZHEN_GU.get()
						&& getAmountInGUISlot(entity, 7) == 1) {
					{
						// Setting the mark to 1 keeps this check from firing again in the same run
						// and stops the abort at 40 from firing.
						final String _objective = "中途加材料1";
						final int _score = 1;
						Entity _entityToScore = entity;
						Scoreboard _sc = _entityToScore.level().getScoreboard();
						Objective _so = _sc.getObjective(_objective);
						if (_so == null)
							_so = _sc.addObjective(_objective, ObjectiveCriteria.DUMMY, Component.literal(_objective), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entityToScore.getScoreboardName()), _so).set(_score);
					}
					;
					// An item in slots 3 to 7 that carries veldenia:ben_ming_gu or
					// veldenia:lian_gu_shi_bao_liu at any level is copied to its slot index plus
					// 10 (3 to 13, up to 7 to 17), overwriting what is there. Items without either
					// enchantment are consumed. These copies must happen before slots 0 to 7 are
					// cleared below. getOrThrow throws if either enchantment is not in the
					// registry.
					if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(3).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						// The check above fixes slot 3 at 64 JIN_ZAN_CAO, so a copy kept in slot
						// 13 holds 64 items. Slots 4 to 7 each hold one, so their copies hold one.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 3));
							_menu.getSlots().get(13).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(4).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 4));
							_menu.getSlots().get(14).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(5).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 5));
							_menu.getSlots().get(15).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(6).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 6));
							_menu.getSlots().get(16).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(7).getItem() : ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
							|| ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
							ItemStack _setstack = (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
							_setstack.setCount(getAmountInGUISlot(entity, 7));
							_menu.getSlots().get(17).set(_setstack);
							_player.containerMenu.broadcastChanges();
						}
					}
					// Slots 0 to 7 are emptied whether or not anything was kept, so the materials
					// without either enchantment are used up here.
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
				// The second material check is open while LianGuJinDu is from 50 to 70 inclusive
				// and "中途加材料2" is not 1. It needs exactly 64 JIN_ZAN_CAO in each of slots 0 to 2
				// and slots 3 to 7 empty. It does not read the first mark.
				if ((getEntityScore("中途加材料2", entity) != 1) && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50
						&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
						&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(0).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModBlocks.JIN_ZAN_CAO.get().asItem()
						&& getAmountInGUISlot(entity, 0) == 64
						&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(1).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModBlocks.JIN_ZAN_CAO.get().asItem()
						&& getAmountInGUISlot(entity, 1) == 64
						&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem() == VeldeniaModBlocks.JIN_ZAN_CAO.get().asItem()
						&& getAmountInGUISlot(entity, 2) == 64
						&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 3) == 0
						&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 4) == 0
						&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 5) == 0
						&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 6) == 0
						&& (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem()
						&& getAmountInGUISlot(entity, 7) == 0) {
					{
						// This step copies no items into slots 10 to 17. The mark is set and then
						// all eight input slots are emptied.
						final String _objective = "中途加材料2";
						final int _score = 1;
						Entity _entityToScore = entity;
						Scoreboard _sc = _entityToScore.level().getScoreboard();
						Objective _so = _sc.getObjective(_objective);
						if (_so == null)
							_so = _sc.addObjective(_objective, ObjectiveCriteria.DUMMY, Component.literal(_objective), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entityToScore.getScoreboardName()), _so).set(_score);
					}
					;
					// Emptying slots 0 to 7 uses up the three stacks of 64, 192 items in all.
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
				// The run aborts when LianGuJinDu is exactly 40 and the first mark is not set. The
				// material check above runs earlier in the same call and its window includes 40,
				// so materials supplied on this very call still set the mark in time. The abort
				// resets LianGuJinDu to 0, so it fires only once per run.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 40 && getEntityScore("中途加材料1", entity) != 1) {
					// Damage here is zhuanshu × 10, for example 30 for zhuanshu 3. The hunpo write
					// below follows the same zuida_hunpo rule as the failed roll.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
							(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * (double) 10));
					{
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * (double) 10;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					;
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), (false));
					// The items kept by the first material step in slots 10 to 17 are given back
					// as copies, and each slot is emptied right after its copy is handed out.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						final String _objective = "中途加材料";
						final int _score = 0;
						Entity _entityToScore = entity;
						Scoreboard _sc = _entityToScore.level().getScoreboard();
						Objective _so = _sc.getObjective(_objective);
						if (_so == null)
							_so = _sc.addObjective(_objective, ObjectiveCriteria.DUMMY, Component.literal(_objective), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entityToScore.getScoreboardName()), _so).set(_score);
					}
					;
					{
						// Setting LianGuJinDu, GuFang and LianGu to 0, 0 and false ends the run.
						// Later calls do nothing until LianGu is set true again.
						double _setval = (double) 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					;
					{
						double _setval = (double) 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					;
					{
						boolean _setval = false;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					;
				}
				// This is the second deadline. At exactly 70 without the second mark, the run ends
				// with the same damage, hunpo write, item return and state reset as at 40. As at
				// 40, the 50 to 70 window above still lets materials supplied on this same call
				// set the mark first.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料2", entity) != 1) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)),
							(float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * (double) 10));
					{
						double _setval = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * (double) 10;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).hunpo = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					;
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), (false));
					// Any items kept from the first step are still in slots 10 to 17 at this
					// point, so this abort returns them as well.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						final String _objective = "中途加材料";
						final int _score = 0;
						Entity _entityToScore = entity;
						Scoreboard _sc = _entityToScore.level().getScoreboard();
						Objective _so = _sc.getObjective(_objective);
						if (_so == null)
							_so = _sc.addObjective(_objective, ObjectiveCriteria.DUMMY, Component.literal(_objective), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_entityToScore.getScoreboardName()), _so).set(_score);
					}
					;
					{
						double _setval = (double) 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					;
					{
						double _setval = (double) 0;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					;
					{
						boolean _setval = false;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _setval;
						entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
					}
					;
				}
			}
		}
	}

	/**
	 * Reads the score kept for the entity's scoreboard name under the named objective. A missing
	 * objective reads as 0, which the callers treat the same as an unset mark. When the objective
	 * exists, getOrCreatePlayerScore adds an entry for the holder if none is there, so a read can
	 * create a score entry.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _scrboard = entity.level().getScoreboard();
		Objective _scrobj = _scrboard.getObjective(score);
		if (_scrobj != null)
			return _scrboard.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _scrobj).get();
		else
			return 0;
	}

	/**
	 * Returns the item count in slot sltid of the open menu. It returns 0 when entity is not a
	 * player or the open menu is not a MenuAccessor. sltid is used directly as the index into
	 * getSlots().
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		ItemStack stack = ItemStack.EMPTY;
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu)
			stack = _menu.getSlots().get(sltid).getItem();
		// An empty stack reports a count of 0, so an empty slot and the non-player case give the
		// same result.
		if (stack != null) {
			return stack.getCount();
		}
		return 0;
	}
}
