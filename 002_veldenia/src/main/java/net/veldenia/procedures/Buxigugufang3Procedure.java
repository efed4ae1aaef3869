/*
 * Advances one step of a timed refining process kept in the entity's player data, and settles its
 * outcome. On each call while the LianGu flag is set, it refreshes a short effect and bumps the
 * lg_ke counter. When GuFang is 464, enough counter steps raise the progress value LianGuJinDu by
 * one. Between progress 50 and 70 the player can place exact material stacks in the open menu,
 * which sets a per-player scoreboard flag and moves enchanted inputs into holding slots 12-17.
 * Reaching 70 without that flag, or failing the random roll at 100, damages the entity and returns
 * the held items; a successful roll at 100 yields one BUXIGU item.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.scores.Objective;
import net.minecraft.world.scores.ScoreHolder;
import net.minecraft.world.scores.Scoreboard;
import net.minecraft.world.scores.criteria.ObjectiveCriteria;
import net.neoforged.neoforge.items.ItemHandlerHelper;

/**
 * Stateless holder: all progress lives in the entity's PLAYER_VARIABLES attachment and in one
 * scoreboard objective, so repeated calls pick up where the last call left off.
 */
public class Buxigugufang3Procedure {
	/**
	 * Runs one step of the process, so it must be called repeatedly to make progress. Branches are
	 * checked in a fixed order within a single call: completion at 100, then the mid-way material
	 * check, then the failure at 70. Later branches therefore see any resets made by earlier ones
	 * in the same call.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity has no attachment or scoreboard name to work with, so the step is skipped
		// entirely.
		if (entity == null)
			return;
		// Once any outcome clears LianGu, later calls do nothing here: the effect stops being
		// refreshed and lg_ke stops growing until something else sets the flag again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// The effect lasts only 10 ticks with amplifier 0 and no ambient flag or particles, so
			// it stays active only while calls keep reapplying it. It is added only on the logical
			// server side.
			if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
				_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LIAN_GU_ZHONG, 10, 0, false, false));
			{
				// lg_ke is incremented before the GuFang check, so it also climbs while LianGu is
				// set and GuFang holds a value other than 464.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.lg_ke = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke + 1;
				_vars.markSyncDirty();
			}
			// Only the GuFang value 464 drives progress, outcomes and the material check in this
			// procedure; any other value leaves the rest of the step inert.
			if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).GuFang == 464) {
				// The counter must reach 1.5 times 20 before progress moves. Because lg_ke is
				// zeroed below each time, progress rises by at most one per threshold crossing
				// rather than once per call.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).lg_ke / 20 >= 1.5) {
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// Zeroing lg_ke restarts the wait for the next progress step, and the same
						// write block adds the step to LianGuJinDu.
						_vars.lg_ke = 0;
						_vars.LianGuJinDu = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu + 1;
						_vars.markSyncDirty();
					}
				}
				// The exact match means the outcome fires only on the call where progress lands on
				// 100. The value is set back to 0 right away, so it cannot fire twice.
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 100) {
					{
						// LianGuJinDu, GuFang and LianGu are reset before the outcome is decided.
						// As a result, the 50-70 check and the 70 failure check later in this same
						// call see progress 0 and do not run. If the scoreboard flag is not 1
						// here, the process still ends, but without any item, damage or message.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.LianGuJinDu = 0;
						_vars.GuFang = 0;
						_vars.LianGu = false;
						_vars.markSyncDirty();
					}
					// The refinement only resolves if the extra materials were added mid-way
					if (getEntityScore("中途加材料", entity) == 1) {
						// Math.random() returns a value in [0, 1), so the roll succeeds when it
						// falls below the summed chance. For example, liupai_liandao 10 and
						// LianGuChengGongLv 5 give 0.8 + 0.02 + 0.05 = 0.87. Once the sum reaches
						// 1.0, for instance liupai_liandao 100 with LianGuChengGongLv 0, success
						// is certain.
						if (Math.random() < 0.8 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao * 0.002 + (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuChengGongLv * 0.01) {
							// On success, the stack in menu slot 0 is emptied only if it carries
							// the ben_ming_gu enchantment at a nonzero level; an unenchanted slot
							// 0 is left untouched.
							if (((entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemStacksMenuData ? _slotItemStacksMenuData.getSlots().get(0).getItem() : ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1) {
								if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuStack) {
									ItemStack emptyStack = ItemStack.EMPTY;
									Slot _slot = _plrMenuStack.getSlots().get(0);
									_slot.set(emptyStack.copy());
									// broadcastChanges pushes each slot edit from the server menu
									// to the client view; every slot change in this procedure is
									// followed by it.
									_player.containerMenu.broadcastChanges();
								}
							}
							// The product goes to slot 9, or to the player's inventory when slot 9
							// still holds an earlier item.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuStack) {
								// Exactly one BUXIGU item is produced per success, regardless of
								// how many materials were supplied.
								ItemStack stack = new ItemStack(VeldeniaModItems.BUXIGU.get()).copy();
								stack.setCount(1);
								Slot _slot = _plrMenuStack.getSlots().get(9);
								// The product is written into the slot directly when it is empty.
								// An occupied slot 9 is left unchanged, so nothing is overwritten
								// or merged.
								if (_slot.getItem().isEmpty())
									_slot.set(stack);
								else
									ItemHandlerHelper.giveItemToPlayer(_player, stack);
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制成功"), false);
							{
								// Each success adds 2 to liupai_liandao, which raises the next
								// success chance by 2 × 0.002 = 0.004.
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								_vars.liupai_liandao = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao + 2;
								_vars.markSyncDirty();
							}
							{
								// The mid-way flag goes back to 0, so the next refinement run must
								// supply its materials again. The objective is created first if it
								// does not exist, because the score cannot be set without it.
								Entity _ent = entity;
								Scoreboard _sc = _ent.level().getScoreboard();
								Objective _so = _sc.getObjective("中途加材料");
								if (_so == null)
									_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
								_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
							}
							// The holding slots 10-17 are emptied rather than returned, so on
							// success anything kept there is consumed by the craft.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuStack) {
								ItemStack emptyStack = ItemStack.EMPTY;
								Slot _slot = _plrMenuStack.getSlots().get(10);
								_slot.set(emptyStack.copy());
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuStack) {
								ItemStack emptyStack = ItemStack.EMPTY;
								Slot _slot = _plrMenuStack.getSlots().get(11);
								_slot.set(emptyStack.copy());
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuStack) {
								ItemStack emptyStack = ItemStack.EMPTY;
								Slot _slot = _plrMenuStack.getSlots().get(12);
								_slot.set(emptyStack.copy());
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuStack) {
								ItemStack emptyStack = ItemStack.EMPTY;
								Slot _slot = _plrMenuStack.getSlots().get(13);
								_slot.set(emptyStack.copy());
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuStack) {
								ItemStack emptyStack = ItemStack.EMPTY;
								Slot _slot = _plrMenuStack.getSlots().get(14);
								_slot.set(emptyStack.copy());
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuStack) {
								ItemStack emptyStack = ItemStack.EMPTY;
								Slot _slot = _plrMenuStack.getSlots().get(15);
								_slot.set(emptyStack.copy());
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuStack) {
								ItemStack emptyStack = ItemStack.EMPTY;
								Slot _slot = _plrMenuStack.getSlots().get(16);
								_slot.set(emptyStack.copy());
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuStack) {
								ItemStack emptyStack = ItemStack.EMPTY;
								Slot _slot = _plrMenuStack.getSlots().get(17);
								_slot.set(emptyStack.copy());
								_player.containerMenu.broadcastChanges();
							}
						} else {
							// On failure the kept items in slots 10-17 are handed back to the player
							if (entity instanceof Player _player) {
								// Each holding slot's stack is copied and its count is set from
								// getAmountInGUISlot before being given back, so the player
								// receives the full stack that was held.
								ItemStack stack = (entity instanceof Player _plrSlotEntity1 && _plrSlotEntity1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemStacksMenuData1 ? _slotItemStacksMenuData1.getSlots().get(10).getItem() : ItemStack.EMPTY).copy();
								stack.setCount(getAmountInGUISlot(entity, 10));
								ItemHandlerHelper.giveItemToPlayer(_player, stack);
							}
							if (entity instanceof Player _player) {
								ItemStack stack = (entity instanceof Player _plrSlotEntity1 && _plrSlotEntity1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemStacksMenuData1 ? _slotItemStacksMenuData1.getSlots().get(11).getItem() : ItemStack.EMPTY).copy();
								stack.setCount(getAmountInGUISlot(entity, 11));
								ItemHandlerHelper.giveItemToPlayer(_player, stack);
							}
							if (entity instanceof Player _player) {
								ItemStack stack = (entity instanceof Player _plrSlotEntity1 && _plrSlotEntity1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemStacksMenuData1 ? _slotItemStacksMenuData1.getSlots().get(12).getItem() : ItemStack.EMPTY).copy();
								stack.setCount(getAmountInGUISlot(entity, 12));
								ItemHandlerHelper.giveItemToPlayer(_player, stack);
							}
							if (entity instanceof Player _player) {
								ItemStack stack = (entity instanceof Player _plrSlotEntity1 && _plrSlotEntity1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemStacksMenuData1 ? _slotItemStacksMenuData1.getSlots().get(13).getItem() : ItemStack.EMPTY).copy();
								stack.setCount(getAmountInGUISlot(entity, 13));
								ItemHandlerHelper.giveItemToPlayer(_player, stack);
							}
							if (entity instanceof Player _player) {
								ItemStack stack = (entity instanceof Player _plrSlotEntity1 && _plrSlotEntity1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemStacksMenuData1 ? _slotItemStacksMenuData1.getSlots().get(14).getItem() : ItemStack.EMPTY).copy();
								stack.setCount(getAmountInGUISlot(entity, 14));
								ItemHandlerHelper.giveItemToPlayer(_player, stack);
							}
							if (entity instanceof Player _player) {
								ItemStack stack = (entity instanceof Player _plrSlotEntity1 && _plrSlotEntity1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemStacksMenuData1 ? _slotItemStacksMenuData1.getSlots().get(15).getItem() : ItemStack.EMPTY).copy();
								stack.setCount(getAmountInGUISlot(entity, 15));
								ItemHandlerHelper.giveItemToPlayer(_player, stack);
							}
							if (entity instanceof Player _player) {
								ItemStack stack = (entity instanceof Player _plrSlotEntity1 && _plrSlotEntity1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemStacksMenuData1 ? _slotItemStacksMenuData1.getSlots().get(16).getItem() : ItemStack.EMPTY).copy();
								stack.setCount(getAmountInGUISlot(entity, 16));
								ItemHandlerHelper.giveItemToPlayer(_player, stack);
							}
							if (entity instanceof Player _player) {
								ItemStack stack = (entity instanceof Player _plrSlotEntity1 && _plrSlotEntity1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemStacksMenuData1 ? _slotItemStacksMenuData1.getSlots().get(17).getItem() : ItemStack.EMPTY).copy();
								stack.setCount(getAmountInGUISlot(entity, 17));
								ItemHandlerHelper.giveItemToPlayer(_player, stack);
							}
							// The holding slots are cleared only after all eight hand-backs, so
							// each copy above reads a still-filled slot.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuStack) {
								ItemStack emptyStack = ItemStack.EMPTY;
								Slot _slot = _plrMenuStack.getSlots().get(10);
								_slot.set(emptyStack.copy());
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuStack) {
								ItemStack emptyStack = ItemStack.EMPTY;
								Slot _slot = _plrMenuStack.getSlots().get(11);
								_slot.set(emptyStack.copy());
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuStack) {
								ItemStack emptyStack = ItemStack.EMPTY;
								Slot _slot = _plrMenuStack.getSlots().get(12);
								_slot.set(emptyStack.copy());
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuStack) {
								ItemStack emptyStack = ItemStack.EMPTY;
								Slot _slot = _plrMenuStack.getSlots().get(13);
								_slot.set(emptyStack.copy());
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuStack) {
								ItemStack emptyStack = ItemStack.EMPTY;
								Slot _slot = _plrMenuStack.getSlots().get(14);
								_slot.set(emptyStack.copy());
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuStack) {
								ItemStack emptyStack = ItemStack.EMPTY;
								Slot _slot = _plrMenuStack.getSlots().get(15);
								_slot.set(emptyStack.copy());
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuStack) {
								ItemStack emptyStack = ItemStack.EMPTY;
								Slot _slot = _plrMenuStack.getSlots().get(16);
								_slot.set(emptyStack.copy());
								_player.containerMenu.broadcastChanges();
							}
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuStack) {
								ItemStack emptyStack = ItemStack.EMPTY;
								Slot _slot = _plrMenuStack.getSlots().get(17);
								_slot.set(emptyStack.copy());
								_player.containerMenu.broadcastChanges();
							}
							// Generic damage scales with zhuanshu: for example, zhuanshu 3 deals
							// 30 damage.
							entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
							{
								VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
								// hunpo is overwritten, not reduced. With zuida_hunpo 100 and
								// zhuanshu 3 it becomes 70, whatever its value was before the
								// failure.
								_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
								_vars.markSyncDirty();
							}
							if (entity instanceof Player _player && !_player.level().isClientSide())
								_player.displayClientMessage(Component.literal("炼制失败"), false);
							{
								// Clearing the flag here matches the success branch, so either
								// outcome leaves the scoreboard ready for a new run.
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
				// Between 50 and 70 progress the extra materials can be added to slots 3-6
				if (getEntityScore("中途加材料", entity) != 1) {
					// The window is inclusive, from 50 through 70. Slot 3 must hold exactly 15
					// JIEKONGHUA, slot 4 exactly 10 KONGJIECAO and slot 5 exactly 5 BAOPI, while
					// slot 6 must be empty. Any other count, such as 16 in slot 3, keeps the check
					// failing on every call, and the enclosing != 1 test stops it from repeating
					// once it has succeeded.
					if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu >= 50 && (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu <= 70
							&& (((entity instanceof Player _plrSlotEntity && _plrSlotEntity.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemStacksMenuData ? _slotItemStacksMenuData.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.JIEKONGHUA.get().asItem()
									&& getAmountInGUISlot(entity, 3) == 15
									&& ((entity instanceof Player _plrSlotEntity1 && _plrSlotEntity1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemStacksMenuData1 ? _slotItemStacksMenuData1.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.KONGJIECAO.get().asItem()
											&& getAmountInGUISlot(entity, 4) == 10)
									&& ((entity instanceof Player _plrSlotEntity1 && _plrSlotEntity1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemStacksMenuData1 ? _slotItemStacksMenuData1.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAOPI.get()
											&& getAmountInGUISlot(entity, 5) == 5)
									&& ((entity instanceof Player _plrSlotEntity1 && _plrSlotEntity1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemStacksMenuData1 ? _slotItemStacksMenuData1.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
											&& getAmountInGUISlot(entity, 6) == 0)) ? 1 : 0) == 1) {
						{
							// Setting the flag to 1 here, before the 70-progress failure test
							// further down, means that supplying the materials on the very call
							// where progress equals 70 still avoids failure.
							Entity _ent = entity;
							Scoreboard _sc = _ent.level().getScoreboard();
							Objective _so = _sc.getObjective("中途加材料");
							if (_so == null)
								_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
							_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(1);
						}
						// Enchanted items in slots 2-7 are kept in slots 12-17
						if ((((entity instanceof Player _plrSlotEntity3 && _plrSlotEntity3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemStacksMenuData3 ? _slotItemStacksMenuData3.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| (((entity instanceof Player _plrSlotEntity2 && _plrSlotEntity2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemStacksMenuData2 ? _slotItemStacksMenuData2.getSlots().get(2).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
							// Slot 2 is moved rather than copied: its stack goes to slot 12 and
							// slot 2 is emptied at once. This matters because slot 2 is not among
							// the slots cleared below.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuStack) {
								ItemStack stack = (entity instanceof Player _plrSlotEntity1 && _plrSlotEntity1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemStacksMenuData1 ? _slotItemStacksMenuData1.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
								stack.setCount(getAmountInGUISlot(entity, 2));
								Slot _slot = _plrMenuStack.getSlots().get(12);
								_slot.set(stack);
								_plrMenuStack.getSlots().get(2).set(ItemStack.EMPTY.copy());
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrSlotEntity5 && _plrSlotEntity5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemStacksMenuData5 ? _slotItemStacksMenuData5.getSlots().get(3).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| (((entity instanceof Player _plrSlotEntity4 && _plrSlotEntity4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemStacksMenuData4 ? _slotItemStacksMenuData4.getSlots().get(3).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
							// Slots 3 through 7 are only copied into slots 13 through 17 here.
							// Their originals are removed afterwards by the clearing steps, which
							// run whether or not a copy was made.
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuStack) {
								ItemStack stack = (entity instanceof Player _plrSlotEntity1 && _plrSlotEntity1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemStacksMenuData1 ? _slotItemStacksMenuData1.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
								stack.setCount(getAmountInGUISlot(entity, 3));
								Slot _slot = _plrMenuStack.getSlots().get(13);
								_slot.set(stack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrSlotEntity7 && _plrSlotEntity7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemStacksMenuData7 ? _slotItemStacksMenuData7.getSlots().get(4).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| (((entity instanceof Player _plrSlotEntity6 && _plrSlotEntity6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemStacksMenuData6 ? _slotItemStacksMenuData6.getSlots().get(4).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuStack) {
								ItemStack stack = (entity instanceof Player _plrSlotEntity1 && _plrSlotEntity1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemStacksMenuData1 ? _slotItemStacksMenuData1.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
								stack.setCount(getAmountInGUISlot(entity, 4));
								Slot _slot = _plrMenuStack.getSlots().get(14);
								_slot.set(stack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrSlotEntity9 && _plrSlotEntity9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemStacksMenuData9 ? _slotItemStacksMenuData9.getSlots().get(5).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| (((entity instanceof Player _plrSlotEntity8 && _plrSlotEntity8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemStacksMenuData8 ? _slotItemStacksMenuData8.getSlots().get(5).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuStack) {
								ItemStack stack = (entity instanceof Player _plrSlotEntity1 && _plrSlotEntity1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemStacksMenuData1 ? _slotItemStacksMenuData1.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
								stack.setCount(getAmountInGUISlot(entity, 5));
								Slot _slot = _plrMenuStack.getSlots().get(15);
								_slot.set(stack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrSlotEntity11 && _plrSlotEntity11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemStacksMenuData11 ? _slotItemStacksMenuData11.getSlots().get(6).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| (((entity instanceof Player _plrSlotEntity10 && _plrSlotEntity10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemStacksMenuData10 ? _slotItemStacksMenuData10.getSlots().get(6).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuStack) {
								ItemStack stack = (entity instanceof Player _plrSlotEntity1 && _plrSlotEntity1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemStacksMenuData1 ? _slotItemStacksMenuData1.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
								stack.setCount(getAmountInGUISlot(entity, 6));
								Slot _slot = _plrMenuStack.getSlots().get(16);
								_slot.set(stack);
								_player.containerMenu.broadcastChanges();
							}
						}
						if ((((entity instanceof Player _plrSlotEntity13 && _plrSlotEntity13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemStacksMenuData13 ? _slotItemStacksMenuData13.getSlots().get(7).getItem() : ItemStack.EMPTY)
								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0 ? 1 : 0) == 1
								|| (((entity instanceof Player _plrSlotEntity12 && _plrSlotEntity12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemStacksMenuData12 ? _slotItemStacksMenuData12.getSlots().get(7).getItem() : ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1))) {
							if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuStack) {
								ItemStack stack = (entity instanceof Player _plrSlotEntity1 && _plrSlotEntity1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotItemStacksMenuData1 ? _slotItemStacksMenuData1.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
								stack.setCount(getAmountInGUISlot(entity, 7));
								Slot _slot = _plrMenuStack.getSlots().get(17);
								_slot.set(stack);
								_player.containerMenu.broadcastChanges();
							}
						}
						// Slots 3-7 are consumed once the materials are accepted. Only the
						// enchanted stacks survive, through the holding copies made above.
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuStack) {
							ItemStack emptyStack = ItemStack.EMPTY;
							Slot _slot = _plrMenuStack.getSlots().get(3);
							_slot.set(emptyStack.copy());
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuStack) {
							ItemStack emptyStack = ItemStack.EMPTY;
							Slot _slot = _plrMenuStack.getSlots().get(4);
							_slot.set(emptyStack.copy());
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuStack) {
							ItemStack emptyStack = ItemStack.EMPTY;
							Slot _slot = _plrMenuStack.getSlots().get(5);
							_slot.set(emptyStack.copy());
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuStack) {
							ItemStack emptyStack = ItemStack.EMPTY;
							Slot _slot = _plrMenuStack.getSlots().get(6);
							_slot.set(emptyStack.copy());
							_player.containerMenu.broadcastChanges();
						}
						if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _plrMenuStack) {
							ItemStack emptyStack = ItemStack.EMPTY;
							Slot _slot = _plrMenuStack.getSlots().get(7);
							_slot.set(emptyStack.copy());
							_player.containerMenu.broadcastChanges();
						}
					}
				}
				// Reaching 70 progress without the extra materials fails the refinement
				if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGuJinDu == 70 && getEntityScore("中途加材料", entity) != 1) {
					// This failure needs progress exactly 70 with the flag unset. It therefore
					// fires on the call where progress reaches 70, provided the mid-way check
					// above did not succeed in that same call.
					entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10));
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// As in the failure at 100, hunpo is set to the maximum minus zhuanshu ×
						// 10 rather than decreased from its current value.
						_vars.hunpo = (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zuida_hunpo - (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).zhuanshu * 10;
						_vars.markSyncDirty();
					}
					if (entity instanceof Player _player && !_player.level().isClientSide())
						_player.displayClientMessage(Component.literal("炼制失败"), false);
					// A loop covers holding slots 10 through 17, handing each copied stack to the
					// player and then emptying the slot. A single broadcast after the loop syncs
					// all eight changes.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mx) {
						for (int _sl = 10; _sl <= 17; _sl++) {
							ItemStack _setstack = _mx.getSlots().get(_sl).getItem().copy();
							ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
							_mx.getSlots().get(_sl).set(ItemStack.EMPTY);
						}
						_player.containerMenu.broadcastChanges();
					}
					{
						// The flag is reset so that a fresh run starts without the mid-way
						// materials.
						Entity _ent = entity;
						Scoreboard _sc = _ent.level().getScoreboard();
						Objective _so = _sc.getObjective("中途加材料");
						if (_so == null)
							_so = _sc.addObjective("中途加材料", ObjectiveCriteria.DUMMY, Component.literal("中途加材料"), ObjectiveCriteria.RenderType.INTEGER, true, null);
						_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
					}
					{
						// These values are reset after the hand-back, so the process ends exactly
						// as it does after the outcome at 100.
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
	 * Reads this entity's score under the named objective, keyed by its scoreboard name. When the
	 * objective does not exist yet, it returns 0, which callers treat as the flag being unset.
	 */
	private static int getEntityScore(String score, Entity _ent) {
		Scoreboard _sc = _ent.level().getScoreboard();
		Objective _so = _sc.getObjective(score);
		if (_so != null)
			return _sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).get();
		return 0;
	}

	/**
	 * Returns the stack count in a slot of the player's open menu. It gives 0 when the entity is
	 * not a player, when the open menu is not a MenuAccessor, or when the slot is empty; the
	 * material checks rely on that 0 for an empty slot 6.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			Slot theSlot = _menu.getSlots().get(sltid);
			if (theSlot.hasItem()) {
				return theSlot.getItem().getCount();
			}
		}
		return 0;
	}
}
