/*
 * Checks the player's open custom menu for one exact layout and, on a match, starts a run by
 * moving inputs and resetting per-player progress state. execute reads the menu's slots through
 * the menu accessor. Slot 8 must hold SHI_YUN_GU_GU_FANG, slot 0 exactly one SHIXUGU, slots 1 and
 * 2 exactly one YANSHANGGU each, slots 3 to 7 must be empty, and the player's LianGu flag must be
 * false. On a match, enchanted inputs are copied to slots 10 to 17, slots 0 to 7 are cleared, two
 * scoreboard scores and two progress variables are zeroed, GuFang is set, and a brief LGKE effect
 * is applied. getAmountInGUISlot supplies the stack counts used both by the checks and by the
 * copies.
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

public class ShiYunGuGuFang1Procedure {
	/**
	 * Runs every check on each call and changes nothing unless all of them pass. For a non-player
	 * entity, or a player whose open menu is not a MenuAccessor, every slot read falls back to
	 * ItemStack.EMPTY, whose item is air. The slot 8 test then fails, so the call is a no-op.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Guards the getData call on the next line, which would otherwise dereference null.
		if (entity == null)
			return;
		// While the attached LianGu flag is true, the whole procedure is skipped. This method only
		// reads that flag and never sets it.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu)) {
			// Slot 8 is matched by item type alone, so any count passes. Slot 8 is never cleared
			// below, so the item stays in place after a successful run.
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(8).getItem() : ItemStack.EMPTY))
					.getItem() == VeldeniaModItems.SHI_YUN_GU_GU_FANG.get()) {
				// Both the item type and a count of exactly 1 are required. For example, a stack
				// of two SHIXUGU in slot 0 fails here and nothing happens.
				if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(0).getItem() : ItemStack.EMPTY))
						.getItem() == VeldeniaModItems.SHIXUGU.get())
						&& (getAmountInGUISlot(entity, 0) == 1)) {
					// Slot 1 needs exactly one YANSHANGGU. The same item is also required in slot
					// 2 below, so the layout uses two single YANSHANGGU, not one stack of two.
					if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(1).getItem() : ItemStack.EMPTY))
							.getItem() == VeldeniaModItems.YANSHANGGU.get())
							&& (getAmountInGUISlot(entity, 1) == 1)) {
						// A stack of two YANSHANGGU in slot 2 fails the count test, just as in
						// slot 1.
						if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(2).getItem() : ItemStack.EMPTY))
								.getItem() == VeldeniaModItems.YANSHANGGU.get())
								&& (getAmountInGUISlot(entity, 2) == 1)) {
							// An empty slot reports air as its item and a count of 0, so both
							// tests together require slot 3 to be truly empty. The same pair of
							// tests is repeated for slots 4 to 7.
							if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(3).getItem() : ItemStack.EMPTY))
									.getItem() == Blocks.AIR.asItem())
									&& (getAmountInGUISlot(entity, 3) == 0)) {
								// Slot 4 must be empty, tested the same way as slot 3.
								if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(4).getItem() : ItemStack.EMPTY))
										.getItem() == Blocks.AIR.asItem())
										&& (getAmountInGUISlot(entity, 4) == 0)) {
									// Slot 5 must be empty, tested the same way as slot 3.
									if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(5).getItem() : ItemStack.EMPTY))
											.getItem() == Blocks.AIR.asItem())
											&& (getAmountInGUISlot(entity, 5) == 0)) {
										// Slot 6 must be empty, tested the same way as slot 3.
										if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(6).getItem() : ItemStack.EMPTY))
												.getItem() == Blocks.AIR.asItem())
												&& (getAmountInGUISlot(entity, 6) == 0)) {
											// Slot 7 must be empty; this is the last condition
											// before the run's side effects begin.
											if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(7).getItem() : ItemStack.EMPTY))
													.getItem() == Blocks.AIR.asItem())
													&& (getAmountInGUISlot(entity, 7) == 0)) {
												// Inputs enchanted with ben_ming_gu or lian_gu_shi_bao_liu are copied to output slots 10-17
												if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(0).getItem() : ItemStack.EMPTY))
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
														|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(0).getItem() : ItemStack.EMPTY))
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
																		ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
													// Re-tests the player and menu pattern only to bind
													// _player and _mna for the writes. The checks above
													// already proved both, so this branch is taken
													// whenever the enchantment test passes.
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
														// The copy is needed because slot 0 is set to
														// ItemStack.EMPTY further down. Placing the live
														// stack into slot 10 would leave both slots sharing
														// one object.
														ItemStack _setstack = (entity instanceof Player _plr&&_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnaSrc ? _mnaSrc.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
														// The count is taken from slot 0 itself, which the
														// earlier check fixed at 1. So the output stack in
														// slot 10 holds exactly one item.
														_setstack.setCount(getAmountInGUISlot(entity, 0));
														// Whatever slot 10 held before is copied into the
														// player's inventory first, so overwriting the slot
														// on the next line does not discard it.
														_player.getInventory().placeItemBackInInventory(_mna.getSlots().get(10).getItem().copy());
														// Writes the copied input into output slot 10; each
														// input slot n maps to output slot n + 10.
														_mna.getSlots().get(10).set(_setstack);
														// Pushes the changed slot contents of the open menu
														// to the client so the screen shows the new output.
														_player.containerMenu.broadcastChanges();
													}
												}
												// Same test for slot 1: a nonzero level of either
												// enchantment, looked up by key in the world's
												// enchantment registry. getOrThrow throws if a key
												// is not registered.
												if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(1).getItem() : ItemStack.EMPTY))
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
														|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(1).getItem() : ItemStack.EMPTY))
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
																		ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
													// Moves the enchanted slot 1 stack to output slot
													// 11, following the same copy, return, set and
													// broadcast steps as slot 0.
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
														ItemStack _setstack = (entity instanceof Player _plr&&_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnaSrc ? _mnaSrc.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 1));
														// The previous slot 11 content goes back to the
														// player's inventory before the slot is replaced.
														_player.getInventory().placeItemBackInInventory(_mna.getSlots().get(11).getItem().copy());
														_mna.getSlots().get(11).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Slot 2 gets the same enchantment test, checking
												// both keys, as slots 0 and 1.
												if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(2).getItem() : ItemStack.EMPTY))
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
														|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(2).getItem() : ItemStack.EMPTY))
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
																		ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
													// Moves the enchanted slot 2 stack to output slot
													// 12, following the same steps as slot 0.
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
														ItemStack _setstack = (entity instanceof Player _plr&&_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnaSrc ? _mnaSrc.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 2));
														// The previous slot 12 content goes back to the
														// player's inventory before the slot is replaced.
														_player.getInventory().placeItemBackInInventory(_mna.getSlots().get(12).getItem().copy());
														_mna.getSlots().get(12).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(3).getItem() : ItemStack.EMPTY))
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
														|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(3).getItem() : ItemStack.EMPTY))
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
																		ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
														ItemStack _setstack = (entity instanceof Player _plr&&_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnaSrc ? _mnaSrc.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 3));
														_player.getInventory().placeItemBackInInventory(_mna.getSlots().get(13).getItem().copy());
														_mna.getSlots().get(13).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(4).getItem() : ItemStack.EMPTY))
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
														|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(4).getItem() : ItemStack.EMPTY))
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
																		ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
														ItemStack _setstack = (entity instanceof Player _plr&&_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnaSrc ? _mnaSrc.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 4));
														_player.getInventory().placeItemBackInInventory(_mna.getSlots().get(14).getItem().copy());
														_mna.getSlots().get(14).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(5).getItem() : ItemStack.EMPTY))
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
														|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(5).getItem() : ItemStack.EMPTY))
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
																		ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
														ItemStack _setstack = (entity instanceof Player _plr&&_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnaSrc ? _mnaSrc.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 5));
														_player.getInventory().placeItemBackInInventory(_mna.getSlots().get(15).getItem().copy());
														_mna.getSlots().get(15).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(6).getItem() : ItemStack.EMPTY))
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
														|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(6).getItem() : ItemStack.EMPTY))
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
																		ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
														ItemStack _setstack = (entity instanceof Player _plr&&_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnaSrc ? _mnaSrc.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 6));
														_player.getInventory().placeItemBackInInventory(_mna.getSlots().get(16).getItem().copy());
														_mna.getSlots().get(16).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(7).getItem() : ItemStack.EMPTY))
														.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
																.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
														|| (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna ? _mna.getSlots().get(7).getItem() : ItemStack.EMPTY))
																.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
																		ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
													if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
														ItemStack _setstack = (entity instanceof Player _plr&&_plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnaSrc ? _mnaSrc.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
														_setstack.setCount(getAmountInGUISlot(entity, 7));
														_player.getInventory().placeItemBackInInventory(_mna.getSlots().get(17).getItem().copy());
														_mna.getSlots().get(17).set(_setstack);
														_player.containerMenu.broadcastChanges();
													}
												}
												// Consume the input slots
												if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
													// Clearing must come after the copies above, because
													// each copy reads its input slot. Reversing the
													// order would place empty stacks in the outputs.
													// Un-enchanted inputs are cleared here without any
													// copy being made.
													_mna.getSlots().get(0).set(ItemStack.EMPTY);
													_mna.getSlots().get(1).set(ItemStack.EMPTY);
													_mna.getSlots().get(2).set(ItemStack.EMPTY);
													_mna.getSlots().get(3).set(ItemStack.EMPTY);
													_mna.getSlots().get(4).set(ItemStack.EMPTY);
													_mna.getSlots().get(5).set(ItemStack.EMPTY);
													_mna.getSlots().get(6).set(ItemStack.EMPTY);
													_mna.getSlots().get(7).set(ItemStack.EMPTY);
													// A single broadcast covers all eight cleared input
													// slots.
													_player.containerMenu.broadcastChanges();
												}
												{
													Entity _ent = entity;
													Scoreboard _sc = _ent.level().getScoreboard();
													// The objective is looked up by its exact name. When
													// the scoreboard lacks it, the next line creates it
													// as a dummy integer objective, so the score write
													// below always has an objective to use.
													Objective _so = _sc.getObjective("中途加材料1");
													if (_so == null)
														_so = _sc.addObjective("中途加材料1", ObjectiveCriteria.DUMMY, Component.literal("中途加材料1"), ObjectiveCriteria.RenderType.INTEGER, true, null);
													// The score is keyed by the entity's scoreboard
													// name, and getOrCreatePlayerScore creates the entry
													// if it is missing. It is set to 0 whatever its
													// previous value was.
													_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
												}
												{
													Entity _ent = entity;
													Scoreboard _sc = _ent.level().getScoreboard();
													// The second objective follows the same
													// look-up-or-create pattern as the first, under its
													// own name.
													Objective _so = _sc.getObjective("中途加材料2");
													if (_so == null)
														_so = _sc.addObjective("中途加材料2", ObjectiveCriteria.DUMMY, Component.literal("中途加材料2"), ObjectiveCriteria.RenderType.INTEGER, true, null);
													// The entity's score on the second objective is
													// reset to 0 as well.
													_sc.getOrCreatePlayerScore(ScoreHolder.forNameOnly(_ent.getScoreboardName()), _so).set(0);
												}
												{
													// The PlayerVariables object is attached to the
													// entity and edited in place. markSyncDirty below
													// flags the edits for syncing.
													VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
													// LianGuJinDu and lg_ke both start again from 0 for
													// the new run.
													_vars.LianGuJinDu = 0;
													_vars.lg_ke = 0;
													// GuFang is given the fixed value 535 on every
													// successful match.
													_vars.GuFang = 535;
													// Flags the changed variables for syncing; without
													// this the edits are not marked for syncing.
													_vars.markSyncDirty();
												}
												// The effect is added only on the server side. Its
												// arguments give 2 ticks of duration, amplifier 1,
												// not ambient, and no particles.
												if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
													_entity.addEffect(new MobEffectInstance(VeldeniaModMobEffects.LGKE, 2, 1, false, false));
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Returns the item count in slot sltid of the player's open menu. It returns 0 when the entity
	 * is not a player, when the open menu is not a MenuAccessor, or when the slot is empty, since
	 * ItemStack.EMPTY has a count of 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mna) {
			ItemStack _stk = _mna.getSlots().get(sltid).getItem();
			// The null test keeps a null slot item from throwing; in that case the method falls
			// through to 0.
			if (_stk != null)
				return _stk.getCount();
		}
		// Only this fallback serves non-player entities and foreign menus, which makes every count
		// check that expects 1 fail.
		return 0;
	}
}
