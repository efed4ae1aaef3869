/*
 * Checks the player's open mod menu for one exact recipe layout and, on a match, stores enchanted
 * inputs in output slots, clears the inputs and updates the player's saved variables. execute
 * tests slot 8 and slots 0 to 7 in a fixed nested order, reading each stack through
 * MenuAccessor.getSlots() and each count through getAmountInGUISlot. Only when every check passes
 * does it run three steps in order: copy enchanted stacks from slots 0–7 to slots 10–17, empty
 * slots 0–7, then write the player variables. Setting LianGu to true at the end is what stops the
 * same call from firing again.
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
 * Holds only the static entry point execute and its slot-count helper, so it keeps no state of its
 * own; all state lives in the player's open menu and the PLAYER_VARIABLES attachment.
 */
public class Dinggu1gufang2Procedure {
	/**
	 * Does nothing unless the layout matches exactly; a partial match changes no slot and no
	 * variable. Every slot read repeats the pattern match on the entity and its containerMenu, so
	 * a call with a non-player entity or a different menu open falls through each check and
	 * returns without effect.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns at once, before getData or any slot lookup is reached.
		if (entity == null)
			return;
		// Runs the recipe only while LianGu is false; the success path below sets it to true, so a
		// second call with the same slots returns here.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu) == true)) {
			// Slot 8 must hold the DINGGU_1GUFANG item, at any count, and it is never cleared
			// later, so it stays in place after a successful run. Slot 0 must hold exactly one
			// furnace. When the menu is not a MenuAccessor, the ternary gives ItemStack.EMPTY,
			// whose item is air, so both item comparisons fail.
			if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp)
					? _mp.getSlots().get(8).getItem()
					: ItemStack.EMPTY)).getItem() == VeldeniaModItems.DINGGU_1GUFANG.get()
					&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp)
							? _mp.getSlots().get(0).getItem()
							: ItemStack.EMPTY)).getItem() == Blocks.FURNACE.asItem()
					&& getAmountInGUISlot(entity, 0) == 1) {
				// Counts are matched with ==, not >=: 5 raw copper passes, while 4 or 6 both fail
				// and leave every slot untouched.
				if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp)
						? _mp.getSlots().get(1).getItem()
						: ItemStack.EMPTY)).getItem() == Items.RAW_COPPER
						&& getAmountInGUISlot(entity, 1) == 5) {
					// Slot 2 needs exactly 20 copper ingots; 19 or 21 fail the same way.
					if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp)
							? _mp.getSlots().get(2).getItem()
							: ItemStack.EMPTY)).getItem() == Items.COPPER_INGOT
							&& getAmountInGUISlot(entity, 2) == 20) {
						// Slot 3 needs exactly 32 GUCAIYUANSHI items.
						if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp)
								? _mp.getSlots().get(3).getItem()
								: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 3) == 32) {
							// Slots 4 to 7 must be empty. Each one is checked both as the air item
							// and as a count of 0, so any item placed in one of them blocks the
							// whole recipe.
							if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp)
									? _mp.getSlots().get(4).getItem()
									: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
									&& getAmountInGUISlot(entity, 4) == 0) {
								// Same emptiness rule for slot 5.
								if ((((entity instanceof Player _plr
										&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp)
												? _mp.getSlots().get(5).getItem()
												: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
										&& getAmountInGUISlot(entity, 5) == 0) {
									// Same emptiness rule for slot 6.
									if ((((entity instanceof Player _plr
											&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp)
													? _mp.getSlots().get(6).getItem()
													: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
											&& getAmountInGUISlot(entity, 6) == 0) {
										// Same emptiness rule for slot 7. This is the last gate;
										// everything below runs only when all nine slot checks
										// above have passed.
										if ((((entity instanceof Player _plr
												&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp)
														? _mp.getSlots().get(7).getItem()
														: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
												&& getAmountInGUISlot(entity, 7) == 0) {
											// Enchanted inputs are kept: each is copied to its output slot (input slot + 10)
											if (((((entity instanceof Player _plr
													&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp)
															? _mp.getSlots().get(0).getItem()
															: ItemStack.EMPTY))
													.getEnchantmentLevel(world.registryAccess()
															.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
																	.create(Registries.ENCHANTMENT,
																			ResourceLocation.parse(
																					"veldenia:ben_ming_gu")))) != 0 ? 1
																							: 0) == 1
													|| ((((entity instanceof Player _plr
															&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp)
																	? _mp.getSlots().get(0).getItem()
																	: ItemStack.EMPTY))
															.getEnchantmentLevel(world.registryAccess()
																	.lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																			ResourceLocation
																					.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
																							: 0) == 1) {
												// The pattern match is repeated here to bind _player
												// and _moe for writing. It cannot fail at this
												// point, since the checks above already matched the
												// same menu.
												if (entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moe) {
													// A copy is taken so the stack stored in slot 10 is
													// a separate object from the slot 0 stack, which is
													// replaced with ItemStack.EMPTY further down.
													ItemStack _setstack = ((entity instanceof Player _plr
															&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp)
																	? _mp.getSlots().get(0).getItem()
																	: ItemStack.EMPTY).copy();
													// The count is read again through
													// getAmountInGUISlot; for slot 0 this is 1, the only
													// count the check above lets through.
													_setstack.setCount(getAmountInGUISlot(entity, 0));
													// Whatever already sits in output slot 10 is handed
													// to the player's inventory before the slot is
													// overwritten, so an earlier result is not simply
													// replaced and lost.
													_player.getInventory().placeItemBackInInventory(_moe.getSlots().get(10).getItem().copy());
													// Slot n+10 receives the kept copy; the same offset
													// gives 11, 12 and 13 for the other required inputs.
													_moe.getSlots().get(10).set(_setstack);
													// Sends the changed slot contents to the client side
													// of the menu.
													_player.containerMenu.broadcastChanges();
												}
											}
											// Same keep rule for slot 1: raw copper with either
											// enchantment is stored in slot 11.
											if (((((entity instanceof Player _plr
													&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp)
															? _mp.getSlots().get(1).getItem()
															: ItemStack.EMPTY))
													.getEnchantmentLevel(world.registryAccess()
															.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
																	.create(Registries.ENCHANTMENT,
																			ResourceLocation.parse(
																					"veldenia:ben_ming_gu")))) != 0 ? 1
																							: 0) == 1
													|| ((((entity instanceof Player _plr
															&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp)
																	? _mp.getSlots().get(1).getItem()
																	: ItemStack.EMPTY))
															.getEnchantmentLevel(world.registryAccess()
																	.lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																			ResourceLocation
																					.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
																							: 0) == 1) {
												if (entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moe) {
													ItemStack _setstack = ((entity instanceof Player _plr
															&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp)
																	? _mp.getSlots().get(1).getItem()
																	: ItemStack.EMPTY).copy();
													// For slot 1 the count is 5, because the earlier
													// check accepted no other value, so the stored copy
													// holds 5 raw copper.
													_setstack.setCount(getAmountInGUISlot(entity, 1));
													// The old content of slot 11 goes back to the
													// player's inventory before the new copy is placed
													// there.
													_player.getInventory().placeItemBackInInventory(_moe.getSlots().get(11).getItem().copy());
													_moe.getSlots().get(11).set(_setstack);
													_player.containerMenu.broadcastChanges();
												}
											}
											// Same keep rule for slot 2, targeting slot 12.
											if (((((entity instanceof Player _plr
													&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp)
															? _mp.getSlots().get(2).getItem()
															: ItemStack.EMPTY))
													.getEnchantmentLevel(world.registryAccess()
															.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
																	.create(Registries.ENCHANTMENT,
																			ResourceLocation.parse(
																					"veldenia:ben_ming_gu")))) != 0 ? 1
																							: 0) == 1
													|| ((((entity instanceof Player _plr
															&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp)
																	? _mp.getSlots().get(2).getItem()
																	: ItemStack.EMPTY))
															.getEnchantmentLevel(world.registryAccess()
																	.lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																			ResourceLocation
																					.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
																							: 0) == 1) {
												if (entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moe) {
													ItemStack _setstack = ((entity instanceof Player _plr
															&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp)
																	? _mp.getSlots().get(2).getItem()
																	: ItemStack.EMPTY).copy();
													// Here the count copied is 20, matching the exact
													// amount the copper-ingot check required.
													_setstack.setCount(getAmountInGUISlot(entity, 2));
													_player.getInventory().placeItemBackInInventory(_moe.getSlots().get(12).getItem().copy());
													_moe.getSlots().get(12).set(_setstack);
													_player.containerMenu.broadcastChanges();
												}
											}
											// Same keep rule for slot 3, targeting slot 13; the
											// stored copy carries 32 items.
											if (((((entity instanceof Player _plr
													&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp)
															? _mp.getSlots().get(3).getItem()
															: ItemStack.EMPTY))
													.getEnchantmentLevel(world.registryAccess()
															.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
																	.create(Registries.ENCHANTMENT,
																			ResourceLocation.parse(
																					"veldenia:ben_ming_gu")))) != 0 ? 1
																							: 0) == 1
													|| ((((entity instanceof Player _plr
															&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp)
																	? _mp.getSlots().get(3).getItem()
																	: ItemStack.EMPTY))
															.getEnchantmentLevel(world.registryAccess()
																	.lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																			ResourceLocation
																					.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
																							: 0) == 1) {
												if (entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moe) {
													ItemStack _setstack = ((entity instanceof Player _plr
															&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp)
																	? _mp.getSlots().get(3).getItem()
																	: ItemStack.EMPTY).copy();
													_setstack.setCount(getAmountInGUISlot(entity, 3));
													// The previous content of slot 13 is returned to the
													// inventory first, as for the other output slots.
													_player.getInventory().placeItemBackInInventory(_moe.getSlots().get(13).getItem().copy());
													_moe.getSlots().get(13).set(_setstack);
													_player.containerMenu.broadcastChanges();
												}
											}
											// Same keep rule for slot 4, whose copy would go to
											// slot 14.
											if (((((entity instanceof Player _plr
													&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp)
															? _mp.getSlots().get(4).getItem()
															: ItemStack.EMPTY))
													.getEnchantmentLevel(world.registryAccess()
															.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
																	.create(Registries.ENCHANTMENT,
																			ResourceLocation.parse(
																					"veldenia:ben_ming_gu")))) != 0 ? 1
																							: 0) == 1
													|| ((((entity instanceof Player _plr
															&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp)
																	? _mp.getSlots().get(4).getItem()
																	: ItemStack.EMPTY))
															.getEnchantmentLevel(world.registryAccess()
																	.lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																			ResourceLocation
																					.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
																							: 0) == 1) {
												if (entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moe) {
													ItemStack _setstack = ((entity instanceof Player _plr
															&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp)
																	? _mp.getSlots().get(4).getItem()
																	: ItemStack.EMPTY).copy();
													// The count comes from getAmountInGUISlot, which
													// reports 0 for this slot because it was required to
													// be empty.
													_setstack.setCount(getAmountInGUISlot(entity, 4));
													_player.getInventory().placeItemBackInInventory(_moe.getSlots().get(14).getItem().copy());
													_moe.getSlots().get(14).set(_setstack);
													_player.containerMenu.broadcastChanges();
												}
											}
											// Same keep rule for slot 5, targeting slot 15.
											if (((((entity instanceof Player _plr
													&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp)
															? _mp.getSlots().get(5).getItem()
															: ItemStack.EMPTY))
													.getEnchantmentLevel(world.registryAccess()
															.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
																	.create(Registries.ENCHANTMENT,
																			ResourceLocation.parse(
																					"veldenia:ben_ming_gu")))) != 0 ? 1
																							: 0) == 1
													|| ((((entity instanceof Player _plr
															&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp)
																	? _mp.getSlots().get(5).getItem()
																	: ItemStack.EMPTY))
															.getEnchantmentLevel(world.registryAccess()
																	.lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																			ResourceLocation
																					.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
																							: 0) == 1) {
												if (entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moe) {
													ItemStack _setstack = ((entity instanceof Player _plr
															&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp)
																	? _mp.getSlots().get(5).getItem()
																	: ItemStack.EMPTY).copy();
													_setstack.setCount(getAmountInGUISlot(entity, 5));
													_player.getInventory().placeItemBackInInventory(_moe.getSlots().get(15).getItem().copy());
													_moe.getSlots().get(15).set(_setstack);
													_player.containerMenu.broadcastChanges();
												}
											}
											// Same keep rule for slot 6, targeting slot 16.
											if (((((entity instanceof Player _plr
													&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp)
															? _mp.getSlots().get(6).getItem()
															: ItemStack.EMPTY))
													.getEnchantmentLevel(world.registryAccess()
															.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
																	.create(Registries.ENCHANTMENT,
																			ResourceLocation.parse(
																					"veldenia:ben_ming_gu")))) != 0 ? 1
																							: 0) == 1
													|| ((((entity instanceof Player _plr
															&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp)
																	? _mp.getSlots().get(6).getItem()
																	: ItemStack.EMPTY))
															.getEnchantmentLevel(world.registryAccess()
																	.lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																			ResourceLocation
																					.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
																							: 0) == 1) {
												if (entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moe) {
													ItemStack _setstack = ((entity instanceof Player _plr
															&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp)
																	? _mp.getSlots().get(6).getItem()
																	: ItemStack.EMPTY).copy();
													_setstack.setCount(getAmountInGUISlot(entity, 6));
													_player.getInventory().placeItemBackInInventory(_moe.getSlots().get(16).getItem().copy());
													_moe.getSlots().get(16).set(_setstack);
													_player.containerMenu.broadcastChanges();
												}
											}
											// Same keep rule for slot 7, targeting slot 17. This
											// is the last copy, and it must come before the
											// clearing block.
											if (((((entity instanceof Player _plr
													&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp)
															? _mp.getSlots().get(7).getItem()
															: ItemStack.EMPTY))
													.getEnchantmentLevel(world.registryAccess()
															.lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey
																	.create(Registries.ENCHANTMENT,
																			ResourceLocation.parse(
																					"veldenia:ben_ming_gu")))) != 0 ? 1
																							: 0) == 1
													|| ((((entity instanceof Player _plr
															&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp)
																	? _mp.getSlots().get(7).getItem()
																	: ItemStack.EMPTY))
															.getEnchantmentLevel(world.registryAccess()
																	.lookupOrThrow(Registries.ENCHANTMENT)
																	.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
																			ResourceLocation
																					.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1
																							: 0) == 1) {
												if (entity instanceof Player _player
														&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moe) {
													ItemStack _setstack = ((entity instanceof Player _plr
															&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp)
																	? _mp.getSlots().get(7).getItem()
																	: ItemStack.EMPTY).copy();
													_setstack.setCount(getAmountInGUISlot(entity, 7));
													_player.getInventory().placeItemBackInInventory(_moe.getSlots().get(17).getItem().copy());
													_moe.getSlots().get(17).set(_setstack);
													_player.containerMenu.broadcastChanges();
												}
											}
											// Consume the recipe inputs
											if (entity instanceof Player _player
													&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _moe) {
												// Clearing comes after all eight copy blocks because
												// those blocks read slots 0 to 7; clearing first
												// would leave nothing to copy. Slots 8 and 10 to 17
												// are not touched here.
												_moe.getSlots().get(0).set(ItemStack.EMPTY);
												_moe.getSlots().get(1).set(ItemStack.EMPTY);
												_moe.getSlots().get(2).set(ItemStack.EMPTY);
												_moe.getSlots().get(3).set(ItemStack.EMPTY);
												_moe.getSlots().get(4).set(ItemStack.EMPTY);
												_moe.getSlots().get(5).set(ItemStack.EMPTY);
												_moe.getSlots().get(6).set(ItemStack.EMPTY);
												_moe.getSlots().get(7).set(ItemStack.EMPTY);
												// A single broadcast after all eight writes sends
												// the emptied input slots to the client.
												_player.containerMenu.broadcastChanges();
											}
											{
												// Variables are written only after the slots have
												// been updated. LianGuJinDu and lg_ke are reset to 0
												// and GuFang is set to 623.
												VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
												_vars.LianGuJinDu = 0;
												_vars.lg_ke = 0;
												_vars.GuFang = 623;
												// This is the flag tested at the top of execute;
												// once it is true, later calls skip the whole recipe
												// until other code sets it back to false.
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

	/**
	 * Returns the stack size in slot sltid of the player's open menu. It returns 0 when the entity
	 * is not a player, when the open menu is not a MenuAccessor, or when the slot's stack is null.
	 * An empty slot also yields 0, which is what the slot 4 to 7 checks rely on.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player player && player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor) {
		    ItemStack slotItem =menuAccessor.getSlots().get(sltid).getItem();
		    // A null stack is treated as a count of 0 rather than being dereferenced.
		    if (slotItem != null) {
		        return slotItem.getCount();
		    }
		}
		// Reached for a non-player entity, a non-matching menu or a null stack. In each case 0 is
		// returned, so the exact-count checks in execute fail.
		return 0;
	}

}
