/*
 * Takes a fixed set of ingredients out of a mod menu when the player's open container holds a
 * particular item in slot 8, then records the result in player variables. execute reads the
 * player's open menu through VeldeniaModMenus.MenuAccessor and checks slots 0-7 for exact item
 * types and counts. It copies any ingredient carrying either of two named enchantments into its
 * paired slot 10-17, then clears slots 0-7. Finally it zeroes LianGuJinDu and lg_ke, sets GuFang
 * to 556 and sets LianGu to true. LianGu is both the entry guard and the last value written, and
 * getAmountInGUISlot supplies every stack count used.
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
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

/**
 * Holds only static members and no fields, so all state lives in the menu slots and in the
 * player's attached variables.
 */
public class XiGuFang2Procedure {
	/**
	 * world is used only to reach the enchantment registry. Unless entity is a player with a
	 * MenuAccessor menu open, every slot read yields ItemStack.EMPTY, and nothing changes.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns here, before getData or any slot access dereferences it.
		if (entity == null)
			return;
		// Runs only while LianGu is false. A successful run sets LianGu to true at the very end,
		// so later calls do nothing while the flag stays true.
		if (!(entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) {
			// Slot 8 selects the recipe and must hold XI_GU_1_GU_FANG. It is only read and never
			// cleared, so the item stays after the ingredients are taken. For a non-player or
			// another menu type the ternary gives ItemStack.EMPTY, whose item is air, so the test
			// fails.
			if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor
					? ((VeldeniaModMenus.MenuAccessor) _plr0.containerMenu).getSlots().get(8).getItem()
					: ItemStack.EMPTY)
					.getItem() == VeldeniaModItems.XI_GU_1_GU_FANG.get()) {
				// Ingredient slots 0-7 must hold exactly the recipe's items and counts
				if (((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? ((VeldeniaModMenus.MenuAccessor) _plr1.containerMenu).getSlots().get(0).getItem()
						: ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.HEYU.get() && getAmountInGUISlot(entity, 0) == 1)
						&& ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) _plr2.containerMenu).getSlots().get(1).getItem()
								: ItemStack.EMPTY)
								.getItem() == Items.FEATHER && getAmountInGUISlot(entity, 1) == 5)
						&& ((entity instanceof Player _plr3
								&& _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor
										? ((VeldeniaModMenus.MenuAccessor) _plr3.containerMenu).getSlots().get(2).getItem()
										: ItemStack.EMPTY)
										.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 2) == 10)
						&& ((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) _plr4.containerMenu).getSlots().get(3).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.HEDAN.get() && getAmountInGUISlot(entity, 3) == 1)
						&& ((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) _plr5.containerMenu).getSlots().get(4).getItem()
								: ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
								&& getAmountInGUISlot(entity, 4) == 10)
						&& ((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) _plr6.containerMenu).getSlots().get(5).getItem()
								: ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 5) == 0)
						&& ((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) _plr7.containerMenu).getSlots().get(6).getItem()
								: ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 6) == 0)
						&& ((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? ((VeldeniaModMenus.MenuAccessor) _plr8.containerMenu).getSlots().get(7).getItem()
								: ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem() && getAmountInGUISlot(entity, 7) == 0)) {
					// Enchanted ingredients are kept: copied into the matching slot 10-17
					if ((((entity instanceof Player _plr9 && _plr9.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plr9.containerMenu).getSlots().get(0).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
							|| (((entity instanceof Player _plr10
									&& _plr10.containerMenu instanceof VeldeniaModMenus.MenuAccessor
											? (((VeldeniaModMenus.MenuAccessor) _plr10.containerMenu).getSlots()
													.get(0)).getItem()
											: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true) {
						// Slot n pairs with slot n+10, so ingredient slot 0 goes to slot 10. The
						// nested pattern checks repeat the earlier test only to bind the typed
						// menu variable.
						if (entity instanceof Player _player) {
							if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								// The copy has to be taken here, before the clearing step further
								// down empties slot 0. ItemStack.copy keeps the enchantments and
								// other components, so the kept item is identical to the one
								// consumed.
								ItemStack _setstack = (entity instanceof Player _plr11
										&& _plr11.containerMenu instanceof VeldeniaModMenus.MenuAccessor
												? (((VeldeniaModMenus.MenuAccessor) _plr11.containerMenu).getSlots()
														.get(0)).getItem()
												: ItemStack.EMPTY)
										.copy();
								// The count is read again from the slot. For example, the single
								// HEYU allowed in slot 0 gives a kept stack of 1.
								_setstack.setCount(getAmountInGUISlot(entity, 0));
								// Whatever already sat in slot 10 is handed back to the player's
								// inventory first, so an earlier kept item is not destroyed.
								// placeItemBackInInventory drops what does not fit.
								_player.getInventory().placeItemBackInInventory(menu.getSlots().get(10).getItem().copy());
								// Slot.set replaces the contents outright rather than merging
								// them, which is why the previous content had to be returned on
								// the line above.
								menu.getSlots().get(10).set(_setstack);
								// Sends the new slot 10 contents to the client viewing the menu.
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Applies the same keep rule to slot 1, where exactly 5 feathers are required,
					// and targets slot 11. Either enchantment at any nonzero level qualifies. Each
					// getOrThrow throws if its key is missing from the enchantment registry.
					if ((((entity instanceof Player _plr12 && _plr12.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plr12.containerMenu).getSlots().get(1).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
							|| (((entity instanceof Player _plr13
									&& _plr13.containerMenu instanceof VeldeniaModMenus.MenuAccessor
											? (((VeldeniaModMenus.MenuAccessor) _plr13.containerMenu).getSlots()
													.get(1)).getItem()
											: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true) {
						if (entity instanceof Player _player) {
							if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = (entity instanceof Player _plr14
										&& _plr14.containerMenu instanceof VeldeniaModMenus.MenuAccessor
												? (((VeldeniaModMenus.MenuAccessor) _plr14.containerMenu).getSlots()
														.get(1)).getItem()
												: ItemStack.EMPTY)
										.copy();
								// The recipe fixes this slot at 5, so a kept feather stack carries
								// count 5.
								_setstack.setCount(getAmountInGUISlot(entity, 1));
								// Returns slot 11's prior contents to the inventory before
								// overwriting, as for slot 10.
								_player.getInventory().placeItemBackInInventory(menu.getSlots().get(11).getItem().copy());
								menu.getSlots().get(11).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Slot 2 holds exactly ten GUCAIYUANSHI and pairs with output slot 12.
					if ((((entity instanceof Player _plr15 && _plr15.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plr15.containerMenu).getSlots().get(2).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
							|| (((entity instanceof Player _plr16
									&& _plr16.containerMenu instanceof VeldeniaModMenus.MenuAccessor
											? (((VeldeniaModMenus.MenuAccessor) _plr16.containerMenu).getSlots()
													.get(2)).getItem()
											: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true) {
						if (entity instanceof Player _player) {
							if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = (entity instanceof Player _plr17
										&& _plr17.containerMenu instanceof VeldeniaModMenus.MenuAccessor
												? (((VeldeniaModMenus.MenuAccessor) _plr17.containerMenu).getSlots()
														.get(2)).getItem()
												: ItemStack.EMPTY)
										.copy();
								// Here the count is 10, matching the recipe check on slot 2.
								_setstack.setCount(getAmountInGUISlot(entity, 2));
								_player.getInventory().placeItemBackInInventory(menu.getSlots().get(12).getItem().copy());
								menu.getSlots().get(12).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Slot 3 holds exactly one HEDAN and pairs with output slot 13.
					if ((((entity instanceof Player _plr18 && _plr18.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plr18.containerMenu).getSlots().get(3).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
							|| (((entity instanceof Player _plr19
									&& _plr19.containerMenu instanceof VeldeniaModMenus.MenuAccessor
											? (((VeldeniaModMenus.MenuAccessor) _plr19.containerMenu).getSlots()
													.get(3)).getItem()
											: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true) {
						if (entity instanceof Player _player) {
							if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = (entity instanceof Player _plr20
										&& _plr20.containerMenu instanceof VeldeniaModMenus.MenuAccessor
												? (((VeldeniaModMenus.MenuAccessor) _plr20.containerMenu).getSlots()
														.get(3)).getItem()
												: ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 3));
								_player.getInventory().placeItemBackInInventory(menu.getSlots().get(13).getItem().copy());
								menu.getSlots().get(13).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Slot 4 holds the second stack of ten GUCAIYUANSHI and pairs with slot 14. It
					// is tested separately from slot 2, so each stack is kept or lost according to
					// its own enchantments.
					if ((((entity instanceof Player _plr21 && _plr21.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plr21.containerMenu).getSlots().get(4).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
							|| (((entity instanceof Player _plr22
									&& _plr22.containerMenu instanceof VeldeniaModMenus.MenuAccessor
											? (((VeldeniaModMenus.MenuAccessor) _plr22.containerMenu).getSlots()
													.get(4)).getItem()
											: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true) {
						if (entity instanceof Player _player) {
							if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = (entity instanceof Player _plr23
										&& _plr23.containerMenu instanceof VeldeniaModMenus.MenuAccessor
												? (((VeldeniaModMenus.MenuAccessor) _plr23.containerMenu).getSlots()
														.get(4)).getItem()
												: ItemStack.EMPTY)
										.copy();
								// The kept stack from slot 4 also has count 10.
								_setstack.setCount(getAmountInGUISlot(entity, 4));
								_player.getInventory().placeItemBackInInventory(menu.getSlots().get(14).getItem().copy());
								menu.getSlots().get(14).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Slot 5 pairs with output slot 15 under the same two-enchantment test.
					if ((((entity instanceof Player _plr24 && _plr24.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plr24.containerMenu).getSlots().get(5).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
							|| (((entity instanceof Player _plr25
									&& _plr25.containerMenu instanceof VeldeniaModMenus.MenuAccessor
											? (((VeldeniaModMenus.MenuAccessor) _plr25.containerMenu).getSlots()
													.get(5)).getItem()
											: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true) {
						if (entity instanceof Player _player) {
							if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = (entity instanceof Player _plr26
										&& _plr26.containerMenu instanceof VeldeniaModMenus.MenuAccessor
												? (((VeldeniaModMenus.MenuAccessor) _plr26.containerMenu).getSlots()
														.get(5)).getItem()
												: ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 5));
								_player.getInventory().placeItemBackInInventory(menu.getSlots().get(15).getItem().copy());
								menu.getSlots().get(15).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Slot 6 pairs with output slot 16 under the same two-enchantment test.
					if ((((entity instanceof Player _plr27 && _plr27.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plr27.containerMenu).getSlots().get(6).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
							|| (((entity instanceof Player _plr28
									&& _plr28.containerMenu instanceof VeldeniaModMenus.MenuAccessor
											? (((VeldeniaModMenus.MenuAccessor) _plr28.containerMenu).getSlots()
													.get(6)).getItem()
											: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true) {
						if (entity instanceof Player _player) {
							if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = (entity instanceof Player _plr29
										&& _plr29.containerMenu instanceof VeldeniaModMenus.MenuAccessor
												? (((VeldeniaModMenus.MenuAccessor) _plr29.containerMenu).getSlots()
														.get(6)).getItem()
												: ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 6));
								_player.getInventory().placeItemBackInInventory(menu.getSlots().get(16).getItem().copy());
								menu.getSlots().get(16).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Slot 7 pairs with output slot 17, the last of the eight keep checks.
					if ((((entity instanceof Player _plr30 && _plr30.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? ((VeldeniaModMenus.MenuAccessor) _plr30.containerMenu).getSlots().get(7).getItem()
							: ItemStack.EMPTY)
							.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0) == true
							|| (((entity instanceof Player _plr31
									&& _plr31.containerMenu instanceof VeldeniaModMenus.MenuAccessor
											? (((VeldeniaModMenus.MenuAccessor) _plr31.containerMenu).getSlots()
													.get(7)).getItem()
											: ItemStack.EMPTY)
									.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0) == true) {
						if (entity instanceof Player _player) {
							if (_player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
								ItemStack _setstack = (entity instanceof Player _plr32
										&& _plr32.containerMenu instanceof VeldeniaModMenus.MenuAccessor
												? (((VeldeniaModMenus.MenuAccessor) _plr32.containerMenu).getSlots()
														.get(7)).getItem()
												: ItemStack.EMPTY)
										.copy();
								_setstack.setCount(getAmountInGUISlot(entity, 7));
								// Slot 17's old contents go back to the inventory before the copy
								// replaces them.
								_player.getInventory().placeItemBackInInventory(menu.getSlots().get(17).getItem().copy());
								menu.getSlots().get(17).set(_setstack);
								_player.containerMenu.broadcastChanges();
							}
						}
					}
					// Clearing comes after all eight keep checks, so every kept copy was made from
					// the full stack. Ingredients without either enchantment are deleted here, not
					// returned.
					if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
						menu.getSlots().get(0).set(ItemStack.EMPTY);
						menu.getSlots().get(1).set(ItemStack.EMPTY);
						menu.getSlots().get(2).set(ItemStack.EMPTY);
						menu.getSlots().get(3).set(ItemStack.EMPTY);
						menu.getSlots().get(4).set(ItemStack.EMPTY);
						menu.getSlots().get(5).set(ItemStack.EMPTY);
						menu.getSlots().get(6).set(ItemStack.EMPTY);
						menu.getSlots().get(7).set(ItemStack.EMPTY);
						// A single broadcast covers all eight cleared slots.
						_player.containerMenu.broadcastChanges();
					}
					{
						// Each variable is written in its own block: the block fetches the same
						// player variables, makes one write, then calls markSyncDirty.
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// LianGuJinDu is zeroed as an int, while lg_ke below is zeroed as a
						// double.
						_vars.LianGuJinDu = 0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						_vars.lg_ke = 0.0;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// GuFang is the only variable here set to a value other than zero or true.
						// The constant 556 is written as it stands.
						_vars.GuFang = 556;
						_vars.markSyncDirty();
					}
					{
						VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
						// LianGu is written last, after the slot changes and the other variables.
						// Because it is the flag tested at the top, the guard closes only once the
						// whole transfer has been done.
						_vars.LianGu = true;
						_vars.markSyncDirty();
					}
				}
			}
		}
	}

	/**
	 * Returns the stack size in slot sltid of the player's open MenuAccessor menu. A non-player
	 * entity, a null entity, another menu type or a null stack all give 0. The recipe pairs each
	 * count with an item test; for example, slot 1 passes only at exactly 5 feathers, and 4 or 6
	 * fails.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor) {
			// sltid is used directly as an index into getSlots, so callers pass only the menu
			// positions 0-7 they check.
			ItemStack stack = ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(sltid).getItem();
			if (stack != null)
				return stack.getCount();
		}
		// An empty slot already reads as 0 through ItemStack.EMPTY's count, so empty and
		// unreadable slots compare the same.
		return 0;
	}
}
