/*
 * Advances one player's crafting progress on each call and settles the outcome through the
 * player's open menu slots, a per-player scoreboard flag and the player's attached variables.
 * While LianGu is set, each call refreshes a short effect and counts lg_ke up, and with GuFang at
 * 227 that count turns into LianGuJinDu steps. Between steps 50 and 70, full stacks of five dyes
 * in slots 3-7 raise the 中途加材料 flag. Reaching 70 without the flag fails the run, while reaching
 * 100 with it rolls for success. Each outcome either places the product in slot 9 or returns slots
 * 10-17, applies any damage and resets the state.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.init.VeldeniaModMobEffects;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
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
 * Holds only static members; the three private helpers read slots and scores for execute and fall
 * back to an empty stack or zero when the player has no MenuAccessor menu open.
 */
public class QixiangjiuchongwanchengProcedure {
	/**
	 * Meant to be called repeatedly; each call makes at most one progress step, and world is used
	 * only to resolve the damage type and the enchantment registry.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		// Returns early unless a run is active; both reset blocks below clear LianGu, so once a
		// run ends later calls stop here.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)
			return;
		// The effect lasts 10 ticks at amplifier 0 with ambient and visible both false, so it
		// stays on only while calls keep arriving within that span; client-side calls skip it but
		// still change the variables below.
		if (entity instanceof LivingEntity _livEnt0 && !_livEnt0.level().isClientSide())
			_livEnt0.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
		{
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// lg_ke counts calls since the last progress step and is written back into the same
			// attachment object it was read from.
			_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
			_vars.markSyncDirty();
		}
		// GuFang 227 selects this recipe; for any other value only the effect and the lg_ke
		// counter above run, so lg_ke just keeps growing.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 227) {
			// Once lg_ke / 20 reaches 1.5, the counted calls become one LianGuJinDu step and the
			// count restarts at 0; if lg_ke is a floating type this happens at 30 calls, while
			// integer division would round 30 / 20 down to 1 and push it to 40.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.lg_ke = 0;
					_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
					_vars.markSyncDirty();
				}
			}
			// Checked after the increment, so the step that lands on 100 finishes the run in the
			// same call. Progress, recipe and the active flag are cleared first, so the run ends
			// here whatever the flag holds; with the flag not at 1, no product and no penalty
			// follow.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.LianGuJinDu = 0;
					_vars.GuFang = 0;
					_vars.LianGu = false;
					_vars.markSyncDirty();
				}
				// Within this method the flag is set to 1 only by the dye check further down.
				if (getEntityScore("中途加材料", entity) == 1) {
					// The chance is 0.7, plus 0.001 per liupai_liandao, plus 0.01 per
					// LianGuChengGongLv; for example, 50 and 5 give 0.7 + 0.05 + 0.05 = 0.8, an
					// 80% roll. A sum of 1 or more always succeeds, because Math.random() returns
					// values below 1.
					if (Math.random() < 0.7 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.001 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
							ItemStack setstack2 = (new ItemStack(VeldeniaModItems.QI_XIANG_JIU_CHONG.get()).copy());
							setstack2.setCount(1);
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (_slots.getSlots().get(9).getItem().isEmpty())
								_slots.getSlots().get(9).set(setstack2);
							else
								ItemHandlerHelper.giveItemToPlayer(_player, setstack2);
							// Pushes the slot 9 change to the client that is viewing the menu.
							_player.containerMenu.broadcastChanges();
						}
						// The message is sent only on the server side, while the slot and variable
						// changes around it run on either side.
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("炼制成功"), false);
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// Each success adds 3 to liupai_liandao, which raises later success
							// chances by 0.003.
							_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 3;
							_vars.markSyncDirty();
						}
						{
							// Setting the flag back to 0 ends the midway phase; the objective is
							// created first when it is missing, so the score write has an
							// objective to attach to.
							Scoreboard _sc = entity.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料");
							if (_so == null)
								_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
							// On success, slots 10-17 are emptied without being given back, so
							// items kept there by the enchantment check are consumed along with
							// the materials.
							_slots.getSlots().get(10).set(ItemStack.EMPTY);
							_slots.getSlots().get(11).set(ItemStack.EMPTY);
							_slots.getSlots().get(12).set(ItemStack.EMPTY);
							_slots.getSlots().get(13).set(ItemStack.EMPTY);
							_slots.getSlots().get(14).set(ItemStack.EMPTY);
							_slots.getSlots().get(15).set(ItemStack.EMPTY);
							_slots.getSlots().get(16).set(ItemStack.EMPTY);
							_slots.getSlots().get(17).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					} else {
						// on failure the added materials in slots 10-17 are returned to the player
						if (entity instanceof Player _player) {
							// Each of these eight blocks copies one slot's stack and sets the
							// copy's count from getAmountInGUISlot before handing it to the
							// player; an empty slot yields an empty copy.
							ItemStack _setstack59 = ItemStack.EMPTY;
							if (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots)
								_setstack59 = _slots.getSlots().get(10).getItem();
							ItemStack _setstack60 = (_setstack59.copy());
							_setstack60.setCount(getAmountInGUISlot(entity, 10));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack60);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack61 = ItemStack.EMPTY;
							if (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots)
								_setstack61 = _slots.getSlots().get(11).getItem();
							ItemStack _setstack62 = (_setstack61.copy());
							_setstack62.setCount(getAmountInGUISlot(entity, 11));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack62);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack63 = ItemStack.EMPTY;
							if (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots)
								_setstack63 = _slots.getSlots().get(12).getItem();
							ItemStack _setstack64 = (_setstack63.copy());
							_setstack64.setCount(getAmountInGUISlot(entity, 12));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack64);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack65 = ItemStack.EMPTY;
							if (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots)
								_setstack65 = _slots.getSlots().get(13).getItem();
							ItemStack _setstack66 = (_setstack65.copy());
							_setstack66.setCount(getAmountInGUISlot(entity, 13));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack66);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack67 = ItemStack.EMPTY;
							if (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots)
								_setstack67 = _slots.getSlots().get(14).getItem();
							ItemStack _setstack68 = (_setstack67.copy());
							_setstack68.setCount(getAmountInGUISlot(entity, 14));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack68);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack69 = ItemStack.EMPTY;
							if (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots)
								_setstack69 = _slots.getSlots().get(15).getItem();
							ItemStack _setstack70 = (_setstack69.copy());
							_setstack70.setCount(getAmountInGUISlot(entity, 15));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack70);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack71 = ItemStack.EMPTY;
							if (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots)
								_setstack71 = _slots.getSlots().get(16).getItem();
							ItemStack _setstack72 = (_setstack71.copy());
							_setstack72.setCount(getAmountInGUISlot(entity, 16));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack72);
						}
						if (entity instanceof Player _player) {
							ItemStack _setstack73 = ItemStack.EMPTY;
							if (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots)
								_setstack73 = _slots.getSlots().get(17).getItem();
							ItemStack _setstack74 = (_setstack73.copy());
							_setstack74.setCount(getAmountInGUISlot(entity, 17));
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack74);
						}
						// The slots are emptied only after all eight copies have been handed over,
						// so every copy reflects the slot contents from before clearing.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
							_slots.getSlots().get(10).set(ItemStack.EMPTY);
							_slots.getSlots().get(11).set(ItemStack.EMPTY);
							_slots.getSlots().get(12).set(ItemStack.EMPTY);
							_slots.getSlots().get(13).set(ItemStack.EMPTY);
							_slots.getSlots().get(14).set(ItemStack.EMPTY);
							_slots.getSlots().get(15).set(ItemStack.EMPTY);
							_slots.getSlots().get(16).set(ItemStack.EMPTY);
							_slots.getSlots().get(17).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
						{
							// Damage scales with zhuanshu: a value of 3 deals 30 generic damage.
							float _amount = (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10);
							DamageSource _dsrc = new DamageSource(world.holderOrThrow(DamageTypes.GENERIC));
							entity.hurt(_dsrc, _amount);
						}
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							// hunpo is set outright rather than reduced: with zuida_hunpo 100 and
							// zhuanshu 3 it becomes 70, whatever it held before.
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("炼制失败"), false);
						{
							Scoreboard _sc = entity.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料");
							if (_so == null)
								_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
						}
					}
				}
			}
			// Runs after the completion check, so on the call that finishes at 100 the progress is
			// already 0 and the window below is missed. Once the flag is 1 the check is skipped,
			// so the dyes are taken at most once per run.
			if (!(getEntityScore("中途加材料", entity) == 1)) {
				// The window is inclusive at both ends, so materials placed on the very step that
				// reaches 70 still count.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70) {
					// midway materials: a full stack of each dye in slots 3-7
					if ((((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Items.YELLOW_DYE
							&& getAmountInGUISlot(entity, 3) == 64 && (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Items.GREEN_DYE
									&& getAmountInGUISlot(entity, 4) == 64))
							&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(5).getItem() : ItemStack.EMPTY)
									.getItem() == Items.CYAN_DYE
									&& getAmountInGUISlot(entity, 5) == 64)
							&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(6).getItem() : ItemStack.EMPTY)
									.getItem() == Items.BLUE_DYE
									&& getAmountInGUISlot(entity, 6) == 64)
							&& (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) ? _slots.getSlots().get(7).getItem() : ItemStack.EMPTY)
									.getItem() == Items.PURPLE_DYE
									&& getAmountInGUISlot(entity, 7) == 64)) {
						{
							// Raising the flag before the slot moves means the check at 70, later
							// in this same call, already sees the materials as added.
							Scoreboard _sc = entity.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料");
							if (_so == null)
								_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(1);
						}
						// enchanted materials are kept by moving them to slots 13-17
						if ((getItemInGUISlot(entity, 3).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(net.minecraft.resources.ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
										|| getItemInGUISlot(entity, 3).getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(net.minecraft.resources.ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
												!= 0)
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
							// Slot 3 maps to 13, 4 to 14, and so on up to 7 to 17; each copy keeps
							// the source stack's enchantments and its count.
							ItemStack setstack72 = (getItemInGUISlot(entity, 3).copy());
							setstack72.setCount(getAmountInGUISlot(entity, 3));
							_slots.getSlots().get(13).set(setstack72);
							_player.containerMenu.broadcastChanges();
						}
						// Both enchantment keys are looked up through the registry on every check,
						// and getOrThrow throws when a key is not registered.
						if ((getItemInGUISlot(entity, 4).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(net.minecraft.resources.ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
										|| getItemInGUISlot(entity, 4).getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(net.minecraft.resources.ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
												!= 0)
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
							ItemStack setstack79 = (getItemInGUISlot(entity, 4).copy());
							setstack79.setCount(getAmountInGUISlot(entity, 4));
							_slots.getSlots().get(14).set(setstack79);
							_player.containerMenu.broadcastChanges();
						}
						if ((getItemInGUISlot(entity, 5).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(net.minecraft.resources.ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
										|| getItemInGUISlot(entity, 5).getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(net.minecraft.resources.ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
												!= 0)
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
							ItemStack setstack86 = (getItemInGUISlot(entity, 5).copy());
							setstack86.setCount(getAmountInGUISlot(entity, 5));
							_slots.getSlots().get(15).set(setstack86);
							_player.containerMenu.broadcastChanges();
						}
						if ((getItemInGUISlot(entity, 6).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(net.minecraft.resources.ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
										|| getItemInGUISlot(entity, 6).getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(net.minecraft.resources.ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
												!= 0)
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
							ItemStack setstack93 = (getItemInGUISlot(entity, 6).copy());
							setstack93.setCount(getAmountInGUISlot(entity, 6));
							_slots.getSlots().get(16).set(setstack93);
							_player.containerMenu.broadcastChanges();
						}
						if ((getItemInGUISlot(entity, 7).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(net.minecraft.resources.ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
										|| getItemInGUISlot(entity, 7).getEnchantmentLevel(
												world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(net.minecraft.resources.ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))
												!= 0)
								&& entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
							ItemStack setstack100 = (getItemInGUISlot(entity, 7).copy());
							setstack100.setCount(getAmountInGUISlot(entity, 7));
							_slots.getSlots().get(17).set(setstack100);
							_player.containerMenu.broadcastChanges();
						}
						// Slots 3-7 are cleared after the copies are made, so the dyes are
						// consumed whether or not any were kept.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
							_slots.getSlots().get(3).set(ItemStack.EMPTY);
							_slots.getSlots().get(4).set(ItemStack.EMPTY);
							_slots.getSlots().get(5).set(ItemStack.EMPTY);
							_slots.getSlots().get(6).set(ItemStack.EMPTY);
							_slots.getSlots().get(7).set(ItemStack.EMPTY);
							_player.containerMenu.broadcastChanges();
						}
					}
				}
			}
			// At exactly 70 without the flag, the midway window has closed with no materials, so
			// the run fails. In this method progress moves only up by 1 or back to 0, so a run
			// heading for 100 passes through 70.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && !(getEntityScore("中途加材料", entity) == 1)) {
				{
					// Same penalty as the failure at 100: zhuanshu * 10 generic damage, then hunpo
					// set to zuida_hunpo - zhuanshu * 10.
					float _amount = (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10);
					DamageSource _dsrc = new DamageSource(world.holderOrThrow(DamageTypes.GENERIC));
					entity.hurt(_dsrc, _amount);
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
					_vars.markSyncDirty();
				}
				if (entity instanceof Player _player && !_player.level().isClientSide())
					_player.displayClientMessage(Component.literal("炼制失败"), false);
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
					for (int _sl = 10; _sl <= 17; _sl++) {
						// Unlike the failure at 100, each slot is copied whole with its count and
						// is emptied right after it is given.
						ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
						ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
						_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
					}
					_player.containerMenu.broadcastChanges();
				}
				{
					Scoreboard _sc = entity.level().getScoreboard();
					Objective _so = _sc.getObjective("中途加材料");
					if (_so == null)
						_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
					_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).set(0);
				}
				{
					// Same reset as at 100, which ends the run because LianGu becomes false.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.LianGuJinDu = 0;
					_vars.GuFang = 0;
					_vars.LianGu = false;
					_vars.markSyncDirty();
				}
			}
		}
	}

	/**
	 * Returns the slot's stack as it is, and the callers above copy it before setting a count; it
	 * is ItemStack.EMPTY when the entity is not a player with a MenuAccessor menu.
	 */
	private static ItemStack getItemInGUISlot(Entity entity, int i) {
		ItemStack setstack = ItemStack.EMPTY;
		if (entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots)
			setstack = _slots.getSlots().get(i).getItem();
		return setstack;
	}

	/**
	 * Reads the named objective's score for the entity's scoreboard name. A missing objective
	 * reads as 0, and getOrCreatePlayerScore adds an entry for the holder when none exists.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _obj = _sc.getObjective(score);
		if (_obj != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _obj).get();
		return 0;
	}

	/**
	 * Returns a menu slot's stack count, which is 0 for an empty stack, and returns 0 when the
	 * entity is not a player with a MenuAccessor menu open.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
			ItemStack stackInSlot = _slots.getSlots().get(sltid).getItem();
			if (stackInSlot != null) {
				return stackInSlot.getCount();
			}
		}
		return 0;
	}
}
