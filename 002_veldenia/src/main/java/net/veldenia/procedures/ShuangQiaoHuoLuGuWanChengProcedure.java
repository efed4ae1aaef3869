/*
 * Runs one step of a timed crafting process whose state lives in the entity's PLAYER_VARIABLES
 * data, the scoreboard objective 中途加材料 and the slots of the player's open MenuAccessor menu. While
 * LianGu is true, each call adds one to lg_ke, and while GuFang is 59 every 30 calls become one
 * point of LianGuJinDu progress. Between progress 50 and 70, an exact set of items in slots 3-7
 * sets the objective to 1. It also copies enchanted items into slots 12-17 and consumes slots 3-7.
 * Reaching 70 without that flag damages the entity, returns slots 10-17 and ends the run. Reaching
 * 100 with it rolls a chance: the item goes to slot 9 on a pass, and otherwise slots 10-17 come
 * back and the entity is hurt.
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
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Holds only static members and no fields, so nothing is kept between calls except the entity
 * data, the scoreboard score and the menu slots.
 */
public class ShuangQiaoHuoLuGuWanChengProcedure {
	/**
	 * world supplies the enchantment registry and the generic damage type, while the scoreboard
	 * reads and writes go through entity.level() instead. The entity must carry the
	 * PLAYER_VARIABLES attachment. Every slot step acts only when the entity is a Player whose
	 * containerMenu is a MenuAccessor, and otherwise those steps are skipped or read as empty.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns before any state is read or changed.
		if (entity == null)
			return;
		// With LianGu false the whole call does nothing, so lg_ke stops counting and the effect is
		// not refreshed.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Added only on the logical server, for 10 ticks at amplifier 0 with the ambient and
			// particle flags off. Because it is re-added on every call while LianGu holds, it
			// lapses about 10 ticks after the calls stop.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke counts calls and rises even while GuFang is not 59, so a count built up
				// then carries into the first check after GuFang becomes 59.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1.0;
				_vars.markSyncDirty();
			}
			// Progress, the material window and both outcome checks all sit behind this exact
			// equality with 59.0, and any other GuFang value leaves LianGuJinDu untouched.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 59.0) {
				// lg_ke / 20 >= 1.5 is the same as lg_ke >= 30. Starting from 0, the 30th call
				// gives 30 / 20 = 1.5, adds one progress point and resets the counter to 0. Going
				// from 0 to 100 progress therefore takes 3000 calls.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0.0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1.0;
						_vars.markSyncDirty();
					}
				}
				// Checked in the same call right after the increment, so the call that makes
				// progress 100 also settles the result. LianGuJinDu moves in steps of 1.0 from
				// 0.0, so the exact comparison with 100.0 is reached.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100.0) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// The run ends before the roll: progress, GuFang and LianGu are cleared
						// whatever the outcome follows.
						_vars.LianGuJinDu = 0.0;
						_vars.GuFang = 0.0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The objective is only read here, and a missing objective counts as 0, so
					// with no flag nothing beyond the reset above happens.
					if ((getEntityScore("中途加材料", entity) == 1)) {
						// The chance of passing is 0.8 + liupai_liandao * 0.002 +
						// LianGuChengGongLv * 0.01, compared against Math.random() in [0, 1). For
						// example, liupai_liandao 20 and LianGuChengGongLv 5 give 0.8 + 0.04 +
						// 0.05 = 0.89. Any sum of 1 or more always passes.
						if (Math.random() < 0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// getOrThrow throws if the enchantment "veldenia:ben_ming_gu" is not
							// in the registry. Slot 0 is cleared only when its item carries that
							// enchantment at a nonzero level.
							if ((((entity instanceof Player _plrSlotHL && _plrSlotHL.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotHL ? _mSlotHL.getSlots().get(0).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true) {
								// Only the slot 0 item is removed here, and its contents are not
								// handed back.
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
									_menu.getSlots().get(0).set(ItemStack.EMPTY);
									// broadcastChanges pushes the altered slots to the client
									// viewing the menu, and each slot-editing block calls it after
									// its sets.
									_player.containerMenu.broadcastChanges();
								}
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// The product goes to slot 9, or to the player's inventory when
								// slot 9 still holds an earlier item.
								ItemStack _setstack = (new ItemStack(VeldeniaModItems.SHUANG_QIAO_HUO_LU_GU.get()).copy());
								// A single output item is made on each pass.
								_setstack.setCount(1);
								if (_menu.getSlots().get(9).getItem().isEmpty())
									_menu.getSlots().get(9).set(_setstack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
								_player.containerMenu.broadcastChanges();
							}
							// The chat message is sent only from the server side, and the false
							// argument puts it in chat rather than the action bar.
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u6210\u529F"), false);
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// Each pass adds 2 to liupai_liandao, which raises the next roll's
								// chance by 2 * 0.002 = 0.004.
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2.0;
								_vars.markSyncDirty();
							}
							{
								// The flag goes back to 0 so the next run must place its materials
								// again. The objective is created first if absent, so the set
								// always has an objective to write to.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// On a pass, the items kept in slots 10-17 are consumed rather than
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
							// Failure: hand the kept items in slots 10-17 back to the player
							if (entity instanceof Player _player) {
								// Each of slots 10-17 is copied with its current count and given
								// to the player, and an empty slot yields an empty stack. The
								// copies are made before the slots are cleared below, so the
								// handout must come first.
								ItemStack _setstack = ((entity instanceof Player _plrSlotHL && _plrSlotHL.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotHL ? _mSlotHL.getSlots().get(10).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrSlotHL && _plrSlotHL.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotHL ? _mSlotHL.getSlots().get(11).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrSlotHL && _plrSlotHL.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotHL ? _mSlotHL.getSlots().get(12).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrSlotHL && _plrSlotHL.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotHL ? _mSlotHL.getSlots().get(13).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrSlotHL && _plrSlotHL.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotHL ? _mSlotHL.getSlots().get(14).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrSlotHL && _plrSlotHL.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotHL ? _mSlotHL.getSlots().get(15).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrSlotHL && _plrSlotHL.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotHL ? _mSlotHL.getSlots().get(16).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							if (entity instanceof Player _player) {
								ItemStack _setstack = ((entity instanceof Player _plrSlotHL && _plrSlotHL.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotHL ? _mSlotHL.getSlots().get(17).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							}
							// Emptied only after all eight copies are handed out, so each kept
							// item is copied before its slot goes empty.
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
							// The damage is zhuanshu * 10 of the generic type, so for zhuanshu 3
							// the entity takes 30.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is set, not reduced: it becomes zuida_hunpo minus zhuanshu
								// * 10. With zuida_hunpo 100 and zhuanshu 3, it is 70 whatever its
								// current value.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
							{
								// The flag is cleared on a failed roll as well, so a new run needs
								// new materials.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null) {
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								}
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
						}
					}
				}
				// Mid-refinement materials added between 50 and 70 progress
				if (getEntityScore("中途加材料", entity) != 1) {
					// All five slot checks need exact counts, not minimums. For example, 51 of the
					// item in slot 3, or any item in slot 6 or 7, keeps the flag unset. The progress
					// window 50 to 70 is inclusive at both ends.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
							&& (((((entity instanceof Player _plrSlotHL1 && _plrSlotHL1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotHL ? _mSlotHL.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
									&& getAmountInGUISlot(entity, 3) == 50))
									&& ((((entity instanceof Player _plrSlotHL2 && _plrSlotHL2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotHL ? _mSlotHL.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Items.BLAZE_ROD
											&& getAmountInGUISlot(entity, 4) == 1))
									&& ((((entity instanceof Player _plrSlotHL3 && _plrSlotHL3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotHL ? _mSlotHL.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Items.COAL
											&& getAmountInGUISlot(entity, 5) == 10))
									&& ((((entity instanceof Player _plrSlotHL4 && _plrSlotHL4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotHL ? _mSlotHL.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
											&& getAmountInGUISlot(entity, 6) == 0
									&& ((entity instanceof Player _plrSlotHL4 && _plrSlotHL4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotHL ? _mSlotHL.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
											&& getAmountInGUISlot(entity, 7) == 0))) == true) {
						{
							// A flag of 1 is what lets the progress-100 branch roll at all, and it
							// stops the progress-70 check below from failing the run. This window
							// check runs before that check in the same call, so materials placed
							// at exactly progress 70 still count. Once the flag is set, the check
							// above this block is false, so the materials are taken only once per
							// run.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料");
							if (_so == null) {
								_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// Enchanted items in slots 2-7 are kept in slots 12-17
						if ((((((entity instanceof Player _plrSlotHL && _plrSlotHL.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotHL ? _mSlotHL.getSlots().get(2).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true)
								|| (((((entity instanceof Player _plrSlotHL && _plrSlotHL.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotHL ? _mSlotHL.getSlots().get(2).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
										!= 0) == true)) {
							// Slot 2 is not part of the material match above. When its item
							// carries either enchantment, it is moved to slot 12 and slot 2 is
							// emptied here, because the clear further down covers only slots 3-7.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = ((entity instanceof Player _plrSlotHL && _plrSlotHL.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotHL ? _mSlotHL.getSlots().get(2).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 2));
								_menu.getSlots().get(12).set(_setstack);
								_menu.getSlots().get(2).set(ItemStack.EMPTY);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Both enchantment keys must be registered, since getOrThrow throws
						// otherwise. The second lookup runs only when the first level is 0,
						// because || short-circuits.
						if ((((((entity instanceof Player _plrSlotHL && _plrSlotHL.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotHL ? _mSlotHL.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true)
								|| (((((entity instanceof Player _plrSlotHL && _plrSlotHL.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotHL ? _mSlotHL.getSlots().get(3).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
										!= 0) == true)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								// Only a copy goes to slot 13, and slot 3 itself is emptied by the
								// clear after these checks. Anything already in slot 13 is
								// overwritten.
								ItemStack _setstack = ((entity instanceof Player _plrSlotHL && _plrSlotHL.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotHL ? _mSlotHL.getSlots().get(3).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								_menu.getSlots().get(13).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((((entity instanceof Player _plrSlotHL && _plrSlotHL.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotHL ? _mSlotHL.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true)
								|| (((((entity instanceof Player _plrSlotHL && _plrSlotHL.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotHL ? _mSlotHL.getSlots().get(4).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
										!= 0) == true)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = ((entity instanceof Player _plrSlotHL && _plrSlotHL.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotHL ? _mSlotHL.getSlots().get(4).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								_menu.getSlots().get(14).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((((entity instanceof Player _plrSlotHL && _plrSlotHL.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotHL ? _mSlotHL.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true)
								|| (((((entity instanceof Player _plrSlotHL && _plrSlotHL.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotHL ? _mSlotHL.getSlots().get(5).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
										!= 0) == true)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = ((entity instanceof Player _plrSlotHL && _plrSlotHL.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotHL ? _mSlotHL.getSlots().get(5).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								_menu.getSlots().get(15).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((((entity instanceof Player _plrSlotHL && _plrSlotHL.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotHL ? _mSlotHL.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true)
								|| (((((entity instanceof Player _plrSlotHL && _plrSlotHL.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotHL ? _mSlotHL.getSlots().get(6).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
										!= 0) == true)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = ((entity instanceof Player _plrSlotHL && _plrSlotHL.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotHL ? _mSlotHL.getSlots().get(6).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								_menu.getSlots().get(16).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((((entity instanceof Player _plrSlotHL && _plrSlotHL.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotHL ? _mSlotHL.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
								world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true)
								|| (((((entity instanceof Player _plrSlotHL && _plrSlotHL.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotHL ? _mSlotHL.getSlots().get(7).getItem() : ItemStack.EMPTY)).getEnchantmentLevel(
										world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))
										!= 0) == true)) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
								ItemStack _setstack = ((entity instanceof Player _plrSlotHL && _plrSlotHL.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mSlotHL ? _mSlotHL.getSlots().get(7).getItem() : ItemStack.EMPTY).copy());
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								_menu.getSlots().get(17).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// The matched materials in slots 3-7 are consumed only after any enchanted
						// ones were copied to slots 13-17, which is why this clear comes last.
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
				// This exact-70 check runs after the window check, so it fails the run only when
				// the flag is still not 1 at that point.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70.0) {
					if (getEntityScore("中途加材料", entity) != 1) {
						// The penalty matches a failed roll: zhuanshu * 10 damage and hunpo set to
						// zuida_hunpo minus that amount.
						entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
						{
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
							_vars.markSyncDirty();
						}
						if (entity instanceof Player _player && !_player.level().isClientSide())
							_player.displayClientMessage(Component.literal("\u70BC\u5236\u5931\u8D25"), false);
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
							// Returns the eight slots 10 through 17 inclusive, copying each one
							// before emptying it. This is the same handout the failed-roll branch
							// does with separate statements.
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
								_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							}
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
						}
						{
							// Progress resets to 0 and LianGu goes false, so later calls return at
							// the LianGu check until LianGu is set again.
							VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
							_vars.LianGuJinDu = 0.0;
							_vars.GuFang = 0.0;
							_vars.LianGu = false;
							_vars.markSyncDirty();
						}
					}
				}
			}
		}
	}

	/**
	 * Returns the score of the entity's scoreboard name in the named objective, or 0 when the
	 * objective does not exist. The main method treats 1 as the flag and every other value as
	 * unset, including the missing case. getOrCreatePlayerScore also adds an entry for the name
	 * when none existed.
	 */
	private static int getEntityScore(String score, Entity entity) {
		Scoreboard _sc = entity.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(entity.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the stack count in the given slot of the open MenuAccessor menu. It returns 0 for a
	 * non-player, another menu type or an empty stack. The main method's exact comparisons, such
	 * as == 50 for slot 3, rely on this count.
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
