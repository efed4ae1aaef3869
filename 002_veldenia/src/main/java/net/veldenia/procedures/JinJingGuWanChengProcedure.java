/*
 * Drives one step of a per-player refining run on each call and settles how the run ends. The
 * run's state lives in the player's attached variables (LianGu, GuFang, lg_ke, LianGuJinDu) and in
 * the "中途加材料" scoreboard score, which records whether the mid-run materials were taken. While
 * GuFang is 95, a call counter feeds progress. Between progress 50 and 70 an exact set of items in
 * menu slots 3–7 is consumed, and enchanted ones are parked in slots 10–17. Reaching 70 without
 * those materials, or losing the roll at 100, hurts the player and returns slots 10–17. Winning
 * the roll yields JIN_JING_GU and consumes those slots.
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
 * Holds no state of its own; every value it reads or writes sits on the entity's attached data,
 * the scoreboard or the open menu's slots.
 */
public class JinJingGuWanChengProcedure {
	/**
	 * Each call adds one to the counter and refreshes a 10-tick effect, so the run only advances
	 * while something keeps calling this with LianGu set. The world argument supplies the
	 * damage-type and enchantment registries.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity is ignored with no side effects.
		if (entity == null)
			return;
		// Everything below is gated on LianGu, so once a finish or a failure clears it, later
		// calls do nothing at all.
		if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) {
			// The effect is added only on the server side, with a 10-tick duration, amplifier 0,
			// not ambient and without particles.
			if (entity instanceof LivingEntity livingEntity && !livingEntity.level().isClientSide())
				livingEntity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// The counter is bumped on every call, whichever side runs it. It keeps climbing
				// even when GuFang is not 95, because its only reset is inside that branch.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only recipe value 95 is handled; any other GuFang leaves the run counting forever
			// with no progress.
			if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).GuFang == 95) {
				// If lg_ke is a floating type, this fires once it reaches 30 (30 / 20 = 1.5).
				// Under integer division 30 / 20 gives 1, so it would need 40. Zeroing lg_ke makes
				// progress rise by exactly one per span, so reaching 100 takes 100 spans.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// The test is equality, so progress must land exactly on 100. State is reset
				// before the outcome is decided, so nothing below depends on LianGuJinDu. Without
				// the score at 1, the run simply ends here with no product, no damage and no
				// message.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 100) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// A score of 1 means an earlier call accepted the mid-run materials and set
					// the marker.
					if (getEntityScore("中途加材料", entity) == 1) {
						// The chance is 0.7 plus 0.001 per liupai_liandao point plus 0.01 per
						// LianGuChengGongLv point. For example, 50 and 5 give 0.7 + 0.05 + 0.05 =
						// 0.8. A total of 1 or more always succeeds.
						if (Math.random() < 0.7 + entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao * 0.001
								+ entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuChengGongLv * 0.01) {
							// The product is only delivered when the open menu is a MenuAccessor.
							// Otherwise the success message, the reward points and the score reset
							// still happen without any item.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor sltAcc) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.JIN_JING_GU.get()).copy();
								_setstack.setCount(1);
								if (sltAcc.getSlots().get(9).getItem().isEmpty())
									sltAcc.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 3, which raises the next run's success chance
								// by 0.003.
								_vars.liupai_liandao = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao + 3;
								_vars.markSyncDirty();
							}
							// Creates the objective when it is missing (dummy criteria, integer
							// display) before writing to it. Resetting to 0 makes the next run
							// start without materials credited.
							if (true) {
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// Success consumes whatever is parked in slots 10–17, including
							// enchanted stacks moved there when the materials were taken.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor sltAcc) {
								sltAcc.getSlots().get(10).set(ItemStack.EMPTY);
								sltAcc.getSlots().get(11).set(ItemStack.EMPTY);
								sltAcc.getSlots().get(12).set(ItemStack.EMPTY);
								sltAcc.getSlots().get(13).set(ItemStack.EMPTY);
								sltAcc.getSlots().get(14).set(ItemStack.EMPTY);
								sltAcc.getSlots().get(15).set(ItemStack.EMPTY);
								sltAcc.getSlots()
										.get(16).set(ItemStack.EMPTY);
								sltAcc.getSlots()
										.get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// On failure, each of slots 10–17 is handed back as a copy carrying
							// the slot's count. If the menu is not a MenuAccessor, the copy is the
							// empty stack and getAmountInGUISlot yields 0. These hand-backs must
							// run before the clear below, or the items would be lost.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor sltAcc
										? sltAcc.getSlots().get(10).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor sltAcc
										? sltAcc.getSlots().get(11).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor sltAcc
										? sltAcc.getSlots().get(12).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor sltAcc
										? sltAcc.getSlots().get(13).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor sltAcc
										? sltAcc.getSlots().get(14).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor sltAcc
										? sltAcc.getSlots().get(15).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor sltAcc
										? sltAcc.getSlots().get(16).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor sltAcc
										? sltAcc.getSlots().get(17).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Emptying happens only after every copy was given, so each returned
							// stack exists exactly once.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor sltAcc) {
								sltAcc.getSlots().get(10).set(ItemStack.EMPTY);
								sltAcc.getSlots().get(11).set(ItemStack.EMPTY);
								sltAcc.getSlots().get(12).set(ItemStack.EMPTY);
								sltAcc.getSlots().get(13).set(ItemStack.EMPTY);
								sltAcc.getSlots().get(14).set(ItemStack.EMPTY);
								sltAcc.getSlots().get(15).set(ItemStack.EMPTY);
								sltAcc.getSlots()
										.get(16).set(ItemStack.EMPTY);
								sltAcc.getSlots()
										.get(17).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
							// Damage is zhuanshu × 10 of the generic type. For example, zhuanshu 2
							// deals 20, and zhuanshu 0 deals nothing.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set outright rather than reduced. With zuida_hunpo 100
								// and zhuanshu 2 it becomes 80, whatever its current value is.
								_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							// Clears the marker so a later run must supply materials again.
							if (true) {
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
				// The check is skipped once the score is 1, so materials are taken at most once
				// per run. The progress window is inclusive, from 50 to 70. Counts must match
				// exactly: slots 3 and 7 need GUCAIYUANSHI ×50, slots 4 and 6 need
				// GU_CAI_YUAN_CI_JING_YUAN ×1, and slot 5 needs HEN_SHI_GU ×1. A stack of 51
				// fails, and a non-player or foreign menu reads as empty and fails.
				if (!(getEntityScore("中途加材料", entity) == 1)) {
					if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu >= 50
							&& entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu <= 70
							&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor sltAcc
									? sltAcc.getSlots().get(3).getItem()
									: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 3) == 50)
									&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor sltAcc ? sltAcc.getSlots().get(4).getItem() : ItemStack.EMPTY)
											.getItem() == VeldeniaModItems.GU_CAI_YUAN_CI_JING_YUAN.get() && getAmountInGUISlot(entity, 4) == 1)
									&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor sltAcc ? sltAcc.getSlots().get(5).getItem() : ItemStack.EMPTY)
											.getItem() == VeldeniaModItems.HEN_SHI_GU.get() && getAmountInGUISlot(entity, 5) == 1)
									&& ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor sltAcc ? sltAcc.getSlots().get(6).getItem() : ItemStack.EMPTY)
											.getItem() == VeldeniaModItems.GU_CAI_YUAN_CI_JING_YUAN.get() && getAmountInGUISlot(entity, 6) == 1) && ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor sltAcc ? sltAcc.getSlots().get(7).getItem() : ItemStack.EMPTY)
													.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
													&& getAmountInGUISlot(entity, 7) == 50))) {
						// The score is set before the progress-70 test further down runs. That
						// test sees 1 and is skipped, so materials supplied exactly at 70 still
						// count.
						if (true) {
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料");
							if (_so == null)
								_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// Each of slots 3–7 whose stack carries either enchantment, at any level,
						// is copied into the slot ten higher (3→13 … 7→17), overwriting whatever
						// was there. getOrThrow throws if either enchantment key is absent from
						// the registry. Unenchanted stacks are not copied, so the clear below
						// consumes them.
						if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor sltAcc
								? sltAcc.getSlots().get(3).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor sltAcc
										? sltAcc.getSlots().get(3).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor sltAcc) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor sltAcc2
										? sltAcc2.getSlots().get(3).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								sltAcc.getSlots().get(13).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor sltAcc
								? sltAcc.getSlots().get(4).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor sltAcc
										? sltAcc.getSlots().get(4).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor sltAcc) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor sltAcc2
										? sltAcc2.getSlots().get(4).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								sltAcc.getSlots().get(14).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor sltAcc
								? sltAcc.getSlots().get(5).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor sltAcc
										? sltAcc.getSlots().get(5).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor sltAcc) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor sltAcc2
										? sltAcc2.getSlots().get(5).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								sltAcc.getSlots().get(15).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor sltAcc
								? sltAcc.getSlots().get(6).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor sltAcc
										? sltAcc.getSlots().get(6).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor sltAcc) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor sltAcc2
										? sltAcc2.getSlots().get(6).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								sltAcc.getSlots()
										.get(16).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slot 7 parks in slot 17, the last slot that the settle-up paths return
						// or clear.
						if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor sltAcc
								? sltAcc.getSlots().get(7).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor sltAcc
										? sltAcc.getSlots().get(7).getItem()
										: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor sltAcc) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor sltAcc2
										? sltAcc2.getSlots().get(7).getItem()
										: ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								sltAcc.getSlots()
										.get(17).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Clearing must follow the copies above; emptying first would lose the
						// enchanted stacks.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor sltAcc) {
							sltAcc.getSlots().get(3).set(ItemStack.EMPTY);
							sltAcc.getSlots().get(4).set(ItemStack.EMPTY);
							sltAcc.getSlots().get(5).set(ItemStack.EMPTY);
							sltAcc.getSlots().get(6).set(ItemStack.EMPTY);
							sltAcc.getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Progress rises one step at a time, so 70 is reached once per run. Hitting it
				// without the marker means the material window closed unfed, and this ends the run
				// as a failure. Damage and hunpo follow the same rules as a lost roll.
				if (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGuJinDu == 70 && !(getEntityScore("中途加材料", entity) == 1)) {
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.hunpo = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zuida_hunpo - entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// Each slot from 10 to 17 is given back as a copy and then emptied. The copy
					// keeps the slot's full count, so the result matches the unrolled hand-back
					// used for a lost roll.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					// Resets the marker even though it was not 1, creating the objective if
					// needed.
					if (true) {
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// Clearing LianGu stops all further calls from acting until something
						// starts a new run.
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
	 * Returns 0 when the objective does not exist. Otherwise getOrCreatePlayerScore adds an entry
	 * with the default value if the holder has none, so merely reading can add an entry. Scores
	 * are keyed by the entity's scoreboard name.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		return _so != null ? _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get() : 0;
	}

	/**
	 * Returns the count in slot sltid of the open menu. It returns 0 for a non-player, for a menu
	 * that is not a MenuAccessor, or for a null stack. sltid must be a valid index into the slot
	 * list, or the list lookup throws.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor sltAcc) {
			ItemStack _sltStack = sltAcc.getSlots().get(sltid).getItem();
			return _sltStack != null ? _sltStack.getCount() : 0;
		}
		return 0;
	}
}
