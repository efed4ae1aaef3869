/*
 * Checks the input slots of an open mod container menu against one fixed recipe and, if they match
 * while the player's LianGu flag is false, consumes the inputs and updates that player's
 * variables. execute reads every slot through MenuAccessor, and each read falls back to
 * ItemStack.EMPTY when the entity is not a player or the open menu is not a MenuAccessor;
 * getAmountInGUISlot supplies the stack counts in the same way. Inputs carrying either of two mod
 * enchantments are copied into slots 10 to 17 before slots 0 to 7 are cleared, so the copies are
 * taken while the inputs still exist. Last, four PlayerVariables fields are written and marked
 * dirty so they sync.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

/**
 * Holds only static members and no state of its own; everything it changes lives in the player's
 * open menu slots and in the PLAYER_VARIABLES attachment.
 */
public class Jianyinggugufang2Procedure {
	/**
	 * The world is used only to reach the enchantment registry; the recipe checks and the slot
	 * writes all go through the entity's open container menu.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity ends the call before any data lookup or slot read is attempted.
		if (entity == null)
			return;
		// The recipe runs only while LianGu is false, and a successful run sets it to true at the
		// end, so a second call does nothing unless other code clears the flag again.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Slot 8 must hold the JIANYING_GU_1_GU_FANG item; only the item is checked, not its
			// count, and this slot is never cleared below, so it stays in place after the recipe
			// runs.
			if (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(8).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.JIANYING_GU_1_GU_FANG.get()) {
				// Each item check is paired with an exact count check, so the recipe needs exact
				// amounts and not minimums; here slot 0 needs an iron sword with a count of
				// exactly 1.
				if (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == Items.IRON_SWORD) {
					if (getAmountInGUISlot(entity, 0) == 1) {
						if (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == Items.IRON_INGOT) {
							// The count must be exactly 5 iron ingots; a stack of 6 fails the
							// check and nothing happens, with no message to the player.
							if (getAmountInGUISlot(entity, 1) == 5) {
								// Slots 2 and 3 each need exactly 20 GUCAIYUANSHI, so the recipe
								// uses 40 of them in total, split evenly across the two slots.
								if (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
									if (getAmountInGUISlot(entity, 2) == 20) {
										if (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
											if (getAmountInGUISlot(entity, 3) == 20) {
												// An empty stack reports the air item, so comparing
												// against Blocks.AIR.asItem() together with the
												// count of 0 below requires slot 4 to be empty;
												// slots 5 to 7 are checked the same way.
												if (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) {
													if (getAmountInGUISlot(entity, 4) == 0) {
														if (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) {
															if (getAmountInGUISlot(entity, 5) == 0) {
																if (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) {
																	if (getAmountInGUISlot(entity, 6) == 0) {
																		if (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) {
																			if (getAmountInGUISlot(entity, 7) == 0) {
																				// inputs carrying ben_ming_gu or lian_gu_shi_bao_liu are kept by copying them to slots 10-17
																				if ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(0).getItem() : ItemStack.EMPTY))
																						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
																						|| (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(0).getItem() : ItemStack.EMPTY))
																								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
																					// The same pattern runs for each input slot n from 0
																					// to 7 and targets slot n plus 10, so slot 0 maps to
																					// 10, slot 1 to 11 and slot 7 to 17.
																					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
																						// The source stack is copied because slot 0 is set
																						// to EMPTY further down; the copy keeps the
																						// preserved item and its enchantments alive after
																						// the input is cleared.
																						ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcMenu
																								? _srcMenu.getSlots().get(0).getItem()
																								: ItemStack.EMPTY).copy();
																						// The count is read again from the slot; for slot 0
																						// it is 1, since the checks above already required
																						// exactly one sword.
																						_setstack.setCount(getAmountInGUISlot(entity, 0));
																						// Whatever is already in slot 10 is handed to the
																						// player's inventory as a copy before set()
																						// overwrites it, so the earlier content is not
																						// destroyed by the overwrite.
																						_player.getInventory().placeItemBackInInventory(_ma.getSlots().get(10).getItem().copy());
																						_ma.getSlots().get(10).set(_setstack);
																						// broadcastChanges pushes the slot change to the
																						// client after each preserved stack, not only once
																						// at the end of the run.
																						_player.containerMenu.broadcastChanges();
																					}
																				}
																				// Same preservation for slot 1 into slot 11; since
																				// the checks passed, the copied stack will hold 5
																				// iron ingots.
																				if ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(1).getItem() : ItemStack.EMPTY))
																						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
																						|| (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(1).getItem() : ItemStack.EMPTY))
																								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
																					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
																						ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcMenu
																								? _srcMenu.getSlots().get(1).getItem()
																								: ItemStack.EMPTY).copy();
																						// Count here is 5, taken from the iron ingot stack
																						// verified above.
																						_setstack.setCount(getAmountInGUISlot(entity, 1));
																						_player.getInventory().placeItemBackInInventory(_ma.getSlots().get(11).getItem().copy());
																						_ma.getSlots().get(11).set(_setstack);
																						_player.containerMenu.broadcastChanges();
																					}
																				}
																				// Same preservation for slot 2 into slot 12, which
																				// holds 20 GUCAIYUANSHI when this branch runs.
																				if ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(2).getItem() : ItemStack.EMPTY))
																						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
																						|| (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(2).getItem() : ItemStack.EMPTY))
																								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
																					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
																						ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcMenu
																								? _srcMenu.getSlots().get(2).getItem()
																								: ItemStack.EMPTY).copy();
																						_setstack.setCount(getAmountInGUISlot(entity, 2));
																						_player.getInventory().placeItemBackInInventory(_ma.getSlots().get(12).getItem().copy());
																						_ma.getSlots().get(12).set(_setstack);
																						_player.containerMenu.broadcastChanges();
																					}
																				}
																				// Same preservation for slot 3 into slot 13, again a
																				// stack of 20 when it applies.
																				if ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY))
																						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
																						|| (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY))
																								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
																					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
																						ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcMenu
																								? _srcMenu.getSlots().get(3).getItem()
																								: ItemStack.EMPTY).copy();
																						_setstack.setCount(getAmountInGUISlot(entity, 3));
																						_player.getInventory().placeItemBackInInventory(_ma.getSlots().get(13).getItem().copy());
																						_ma.getSlots().get(13).set(_setstack);
																						_player.containerMenu.broadcastChanges();
																					}
																				}
																				// Slot 4 into slot 14; slot 4 was already required
																				// to be empty, so this copy follows the same pattern
																				// as the filled slots.
																				if ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY))
																						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
																						|| (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY))
																								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
																					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
																						ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcMenu
																								? _srcMenu.getSlots().get(4).getItem()
																								: ItemStack.EMPTY).copy();
																						_setstack.setCount(getAmountInGUISlot(entity, 4));
																						_player.getInventory().placeItemBackInInventory(_ma.getSlots().get(14).getItem().copy());
																						_ma.getSlots().get(14).set(_setstack);
																						_player.containerMenu.broadcastChanges();
																					}
																				}
																				// Slot 5 into slot 15, following the same copy,
																				// return and overwrite order as slot 0.
																				if ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY))
																						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
																						|| (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY))
																								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
																					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
																						ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcMenu
																								? _srcMenu.getSlots().get(5).getItem()
																								: ItemStack.EMPTY).copy();
																						_setstack.setCount(getAmountInGUISlot(entity, 5));
																						_player.getInventory().placeItemBackInInventory(_ma.getSlots().get(15).getItem().copy());
																						_ma.getSlots().get(15).set(_setstack);
																						_player.containerMenu.broadcastChanges();
																					}
																				}
																				// Slot 6 into slot 16, with the same order of steps.
																				if ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY))
																						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
																						|| (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY))
																								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
																					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
																						ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcMenu
																								? _srcMenu.getSlots().get(6).getItem()
																								: ItemStack.EMPTY).copy();
																						_setstack.setCount(getAmountInGUISlot(entity, 6));
																						_player.getInventory().placeItemBackInInventory(_ma.getSlots().get(16).getItem().copy());
																						_ma.getSlots().get(16).set(_setstack);
																						_player.containerMenu.broadcastChanges();
																					}
																				}
																				// Slot 7 into slot 17, the last of the eight
																				// preservation checks.
																				if ((((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY))
																						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true
																						|| (((entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY))
																								.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true) {
																					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
																						ItemStack _setstack = (entity instanceof Player _pl && _pl.containerMenu instanceof VeldeniaModMenus.MenuAccessor _srcMenu
																								? _srcMenu.getSlots().get(7).getItem()
																								: ItemStack.EMPTY).copy();
																						_setstack.setCount(getAmountInGUISlot(entity, 7));
																						_player.getInventory().placeItemBackInInventory(_ma.getSlots().get(17).getItem().copy());
																						_ma.getSlots().get(17).set(_setstack);
																						_player.containerMenu.broadcastChanges();
																					}
																				}
																				// Clearing must follow all eight preservation
																				// blocks, because those blocks read slots 0 to 7;
																				// doing it first would leave them only empty stacks
																				// to copy.
																				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
																					// Inputs are removed by replacing them with EMPTY,
																					// not by shrinking the stacks, so the whole stack in
																					// each slot is consumed.
																					_ma.getSlots().get(0).set(ItemStack.EMPTY);
																					_ma.getSlots().get(1).set(ItemStack.EMPTY);
																					_ma.getSlots().get(2).set(ItemStack.EMPTY);
																					_ma.getSlots().get(3).set(ItemStack.EMPTY);
																					_ma.getSlots().get(4).set(ItemStack.EMPTY);
																					_ma.getSlots().get(5).set(ItemStack.EMPTY);
																					_ma.getSlots().get(6).set(ItemStack.EMPTY);
																					_ma.getSlots().get(7).set(ItemStack.EMPTY);
																					// Slot 8 and slots 10 to 17 are not cleared here, so
																					// the required item and the preserved copies stay in
																					// the menu.
																					_player.containerMenu.broadcastChanges();
																				}
																				{
																					// Each variable is fetched, written and marked dirty
																					// in its own block; all four blocks read the same
																					// PLAYER_VARIABLES attachment on this entity.
																					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
																					// LianGuJinDu is reset to 0.0 on every successful
																					// run of the recipe.
																					_vars.LianGuJinDu = 0.0;
																					_vars.markSyncDirty();
																				}
																				{
																					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
																					// lg_ke is reset to 0.0 alongside LianGuJinDu.
																					_vars.lg_ke = 0.0;
																					_vars.markSyncDirty();
																				}
																				{
																					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
																					// GuFang is set to the fixed value 607.0 each time
																					// the recipe succeeds.
																					_vars.GuFang = 607.0;
																					_vars.markSyncDirty();
																				}
																				{
																					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
																					// Setting LianGu last closes the gate at the top of
																					// execute, so this same recipe cannot run again for
																					// this player until the flag is cleared elsewhere.
																					_vars.LianGu = true;
																					_vars.markSyncDirty();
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
	 * Returns the count of the stack in the given slot, or 0 when the entity is not a player or
	 * the open menu is not a MenuAccessor; with the empty-slot checks above, 0 also stands for an
	 * empty slot.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma) {
			ItemStack stack = _ma.getSlots().get(sltid).getItem();
			// The null check turns a missing stack into the fallback return of 0 instead of a
			// failed getCount call.
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
