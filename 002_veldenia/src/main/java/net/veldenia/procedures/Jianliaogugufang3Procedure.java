/*
 * Advances one crafting run for a player each time execute is called, using the player's attached
 * PLAYER_VARIABLES and one scoreboard objective as its state. While LianGu is true it refreshes an
 * effect and counts calls in lg_ke; with GuFang at 615, each full batch of calls raises
 * LianGuJinDu by one. Between 50 and 70 progress the run checks menu slots 3 to 7 for a fixed set
 * of inputs, consumes them, copies marked stacks to slots 13 to 17 and sets the 中途加材料 score to 1.
 * Reaching 70 without that score fails the run; reaching 100 with it rolls for success, which
 * yields the product, or failure, which returns slots 10 to 17 and applies damage. The two private
 * helpers read that score and slot counts, and return 0 when the objective or menu is absent.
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
 * Stateless holder: all run state lives in the entity's PLAYER_VARIABLES attachment, the
 * scoreboard and the open container menu, so every call reads it afresh.
 */
public class Jianliaogugufang3Procedure {
	/**
	 * Does nothing unless LianGu is true, so clearing LianGu is what ends a run; the menu steps
	 * only act when entity is a Player whose open containerMenu is a
	 * VeldeniaModMenus.MenuAccessor.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Every step below, including the lg_ke count, sits behind this flag; both terminal
		// branches set it to false, so later calls return here.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) == true) {
			// The effect lasts 10 ticks at amplifier 0 with ambient and visible both false, and is
			// reapplied on each call, so it lapses 10 ticks after calls stop; it is added on the
			// server side only.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke rises by one on every call while LianGu is true, whatever the value of
				// GuFang.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// The rest of the run only happens when GuFang is exactly 615; any other value leaves
			// lg_ke counting with no progress.
			if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang) == 615) {
				// The type of lg_ke decides the threshold: with an integral lg_ke, integer
				// division makes 29/20 = 1 and 39/20 = 1, so the check first passes at 40; with a
				// floating lg_ke it passes at 30.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke) / 20 >= 1.5) {
					{
						// Resetting lg_ke to 0 turns the counter into batches, so progress goes up
						// exactly one per batch; at 40 calls a batch, 100 progress takes 4000
						// calls.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// Progress only ever rises by one at a time, so it lands on 100 exactly, as the
				// equality check needs.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu) == 100) {
					{
						// State is cleared before the score check, so a run at 100 whose 中途加材料
						// score is not 1 just ends, with no product and no penalty.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// A score of 1 is only set by the mid-way step, so only runs that took the
					// mid-way inputs reach the success roll.
					if (getEntityScore("中途加材料", entity) == 1) {
						// Success chance is 0.7 + liupai_liandao × 0.001 + LianGuChengGongLv ×
						// 0.01; with liupai_liandao 50 and LianGuChengGongLv 5 that is 0.7 + 0.05
						// + 0.05 = 0.8. Math.random() stays below 1, so any total of 1 or more
						// always succeeds.
						if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// A fresh stack of JIAN_LIAO_GU with its count forced to 1.
								ItemStack _setstack = new ItemStack(VeldeniaModItems.JIAN_LIAO_GU.get()).copy();
								_setstack.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								// Sends the changed slot contents to the client so the open screen
								// shows the product.
								_player.containerMenu.broadcastChanges();
							}
							// Sent on the server side only; false puts the text in chat rather
							// than the action bar.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each success adds 3 to liupai_liandao, which raises the chance
								// in later rolls by 0.003.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
								_vars.markSyncDirty();
							}
							{
								// Resets the 中途加材料 score to 0 so the next run must supply mid-way
								// inputs again; the objective is created first if missing, as an
								// integer-rendered dummy objective.
								Entity _setent = entity;
								Scoreboard _sc = _setent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_setent.getScoreboardName()), _so).set(0);
							}
							// On success the stacks kept in slots 10 to 17 are used up: they are
							// emptied without being returned.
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
							// Failure path: each of slots 10 to 17 is copied and given to the
							// player before any slot is cleared, since clearing first would lose
							// the items.
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc0 ? _menuAcc0.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								// The count comes from the same slot, so the copy matches the
								// stack; when the menu check fails the copy is of ItemStack.EMPTY.
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc1 ? _menuAcc1.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc2 ? _menuAcc2.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc3 ? _menuAcc3.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc4 ? _menuAcc4.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc5 ? _menuAcc5.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc6 ? _menuAcc6.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc7 ? _menuAcc7.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Clearing only after all eight copies were handed out means the
							// stacks are moved, not duplicated and not lost.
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
							// Damage scales with zhuanshu: zhuanshu 2 deals 2 × 10 = 20 generic
							// damage.
							entity.hurt(new DamageSource((world.holderOrThrow(DamageTypes.GENERIC))), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set from zuida_hunpo, not reduced from its current
								// value: with zuida_hunpo 100 and zhuanshu 2 it becomes 80,
								// whatever hunpo held before.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// Same reset of the 中途加材料 score to 0 as the success path, so the
								// failed run's mid-way state does not carry into the next run.
								Entity _setent = entity;
								Scoreboard _sc = _setent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_setent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Mid-way materials are accepted between 50 and 70 progress
				if (getEntityScore("中途加材料", entity) != 1) {
					// Both bounds are inclusive; this block runs before the check at 70 below, so
					// inputs placed in the call that reaches 70 still count and avoid that
					// failure.
					if ((((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu) >= 50) && (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu) <= 70)) {
						// Counts must match exactly: slots 3 and 7 need 64 GUCAIYUANSHI, slot 4
						// one JIAN_QI_GU_1, slots 5 and 6 one SHENG_JI_XIE each. Without a
						// MenuAccessor menu every read gives an empty stack and a count of 0, so
						// the check fails.
						if ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && getAmountInGUISlot(entity, 3) == 64
								&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem()) == (VeldeniaModItems.JIAN_QI_GU_1.get()) && getAmountInGUISlot(entity, 4) == 1)
								&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem()) == (VeldeniaModItems.SHENG_JI_XIE.get()) && getAmountInGUISlot(entity, 5) == 1)
								&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem()) == (VeldeniaModItems.SHENG_JI_XIE.get()) && getAmountInGUISlot(entity, 6) == 1)
								&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem()) == (VeldeniaModItems.GUCAIYUANSHI.get()) && getAmountInGUISlot(entity, 7) == 64)) {
							{
								// Setting the score to 1 makes the outer check skip this step on
								// later calls, prevents the failure at 70 and lets the roll at 100
								// happen.
								Entity _setent = entity;
								Scoreboard _sc = _setent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_setent.getScoreboardName()), _so).set(1);
							}
							// A stack in slots 3 to 7 that carries veldenia:ben_ming_gu or
							// veldenia:lian_gu_shi_bao_liu is copied to the slot ten higher (3→13
							// … 7→17). Unmarked inputs are only consumed. getOrThrow throws if
							// either enchantment is absent from the registry.
							if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(3).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 == true)
									|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(3).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 == true)) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									// The copy overwrites whatever slot 13 held, and takes its
									// count from slot 3, so all 64 items of a marked stack are
									// kept.
									ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc8 ? _menuAcc8.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 3));
									_menu.getSlots().get(13).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(4).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 == true)
									|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(4).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 == true)) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc9 ? _menuAcc9.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 4));
									_menu.getSlots().get(14).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 == true)
									|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(5).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 == true)) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc10 ? _menuAcc10.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 5));
									_menu.getSlots().get(15).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 == true)
									|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(6).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 == true)) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc11 ? _menuAcc11.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 6));
									_menu.getSlots().get(16).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							if (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 == true)
									|| ((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc ? _menuAcc.getSlots().get(7).getItem() : ItemStack.EMPTY)
											.getEnchantmentLevel((world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 == true)) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									ItemStack _setstack = (entity instanceof Player _player2 && _player2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAcc12 ? _menuAcc12.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
									_setstack.setCount(getAmountInGUISlot(entity, 7));
									_menu.getSlots().get(17).set(_setstack);
									_player.containerMenu.broadcastChanges();
								}
							}
							// Inputs are cleared only after the marked copies were taken; clearing
							// first would leave nothing to copy.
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
				// Failure by timeout: a run that reaches 70 with no mid-way inputs ends here.
				if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu) == 70) {
					if (getEntityScore("中途加材料", entity) != 1) {
						// This is the same damage and soul penalty as a failed roll at 100. As
						// with that path, the stacks kept in slots 10 to 17 go back to the player.
						entity.hurt(new DamageSource((world.holderOrThrow(DamageTypes.GENERIC))), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("炼制失败"), false);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
							// Each slot from 10 to 17 in turn is copied to the player's inventory
							// and then emptied, so every kept stack is moved once.
							for (int _sl = 10; _sl <= 17; _sl++) {
								ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
							}
							_player.containerMenu.broadcastChanges();
						}
						{
							Entity _setent = entity;
							Scoreboard _sc = _setent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料");
							if (_so == null)
								_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_setent.getScoreboardName()), _so).set(0);
						}
						{
							// Clearing LianGu makes later calls stop at the first check, and
							// LianGuJinDu back at 0 means no later progress check matches.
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
	}

	/**
	 * Reads the entity's score in the named objective, keyed by its scoreboard name; returns 0
	 * when the objective does not exist.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sb = entity.level().getScoreboard();
		Objective _so = _sb.getObjective(score);
		if (_so != null)
			return _sb.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the stack count in slot sltid of the open menu, or 0 when entity is not a Player or
	 * its containerMenu is not a MenuAccessor; an empty slot also gives 0, which the exact count
	 * checks treat as a mismatch.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			if (stack != null) {
				return stack.getCount();
			}
		}
		return 0;
	}
}
