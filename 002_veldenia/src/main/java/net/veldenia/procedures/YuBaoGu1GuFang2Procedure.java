/*
 * Runs a fixed crafting recipe in a custom container menu, but only while the player's LianGu flag
 * is false. execute checks that slot 8 holds the recipe item, slots 0-3 hold four specific
 * ingredients in exact counts (20, 10, 10, 5) and slots 4-7 are empty; on any mismatch nothing
 * changes. On a match, each input slot whose stack carries either of two named enchantments is
 * copied into the output slot ten places higher, after that output slot's old contents are handed
 * back to the player's inventory. Slots 0-7 are then cleared and four player variables are
 * written, including LianGu set to true, which blocks re-entry. getAmountInGUISlot supplies every
 * count this procedure reads.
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
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

/**
 * Has no fields, so nothing is kept between calls; the only state that outlives a call is the
 * player's attached variables and the menu slots.
 */
public class YuBaoGu1GuFang2Procedure {
	/**
	 * world is used only to reach registry access for the enchantment lookups. entity must be a
	 * player with a MenuAccessor menu open for anything to happen; otherwise every slot read
	 * yields an empty stack or 0, the slot 8 test fails, and the method returns without effect.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Guards the getData call below, which would throw on a null entity.
		if (entity == null)
			return;
		// LianGu works as a gate: the recipe runs only while it is false, and a successful run
		// sets it to true, so repeated calls do nothing until it is false again.
		if ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu == false)) {
			// Each slot test compares item identity and exact count, so a surplus fails: with 21
			// items in slot 0, getAmountInGUISlot(entity, 0) == 20 is false and so is the whole
			// condition. Slots 4-7 must be air with count 0. The && chain short-circuits, so slot
			// 8 is tested first and later slots are read only while earlier tests pass.
			if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
					? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(8)).getItem()
					: ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_BAO_GU_1_GU_FANG.get())
					&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(0)).getItem()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.BAOZHUA.get())
							&& (getAmountInGUISlot(entity, 0) == 20))
					&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(1)).getItem()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get())
							&& (getAmountInGUISlot(entity, 1) == 10))
					&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(2)).getItem()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
							&& (getAmountInGUISlot(entity, 2) == 10))
					&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(3)).getItem()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.BAOYAN.get())
							&& (getAmountInGUISlot(entity, 3) == 5))
					&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4)).getItem()
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
							&& (getAmountInGUISlot(entity, 4) == 0))
					&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(5)).getItem()
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
							&& (getAmountInGUISlot(entity, 5) == 0))
					&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(6)).getItem()
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
							&& (getAmountInGUISlot(entity, 6) == 0))
					&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
							? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(7)).getItem()
							: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
							&& (getAmountInGUISlot(entity, 7) == 0))) {
				// Ingredients carrying a keep-enchantment are copied to output slots 10-17 instead of being consumed
				if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(0)).getItem()
						: ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true || (((
												entity instanceof Player _plr
														&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
																? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu)
																		.getSlots().get(0)).getItem()
																: ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess()
												.lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)) {
					// The enchantment test just above resolves both keys with getOrThrow, so a key
					// missing from the registry throws there, before any slot is written. This
					// check binds _ams1 for the writes that follow.
					if (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ams1) {
						// Copies the stack together with its enchantments and other data, so the
						// output slot gets its own instance, separate from slot 0, which is
						// emptied afterwards.
						ItemStack _setstack = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(0)).getItem()
								: ItemStack.EMPTY))).copy();
						// The count is read from the same slot as the copied stack, so it matches
						// it; once the recipe test has passed, this is 20 for slot 0.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Whatever sat in slot 10 goes to the player's inventory before it is
						// overwritten, so it is not lost. For example, 3 items in slot 10 go back
						// to the inventory, and slot 10 then holds the 20 enchanted items from
						// slot 0.
						_plr1.getInventory().placeItemBackInInventory((_ams1.getSlots().get(10)).getItem().copy());
						(_ams1.getSlots().get(10)).set(_setstack);
						// Pushes the changed slots to the client right after each output write.
						_plr1.containerMenu.broadcastChanges();
					}
				}
				// Same pattern for slot 1 into slot 11, using the same two enchantment keys.
				if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(1)).getItem()
						: ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true || (((
												entity instanceof Player _plr
														&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
																? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu)
																		.getSlots().get(1)).getItem()
																: ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess()
												.lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)) {
					if (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ams1) {
						ItemStack _setstack = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(1)).getItem()
								: ItemStack.EMPTY))).copy();
						// Once the recipe test has passed, this count is 10.
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						// Slot 11's previous contents are returned to the inventory first, exactly
						// as for slot 10.
						_plr1.getInventory().placeItemBackInInventory((_ams1.getSlots().get(11)).getItem().copy());
						(_ams1.getSlots().get(11)).set(_setstack);
						_plr1.containerMenu.broadcastChanges();
					}
				}
				// Same pattern for slot 2 into slot 12.
				if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(2)).getItem()
						: ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true || (((
												entity instanceof Player _plr
														&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
																? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu)
																		.getSlots().get(2)).getItem()
																: ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess()
												.lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)) {
					if (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ams1) {
						ItemStack _setstack = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(2)).getItem()
								: ItemStack.EMPTY))).copy();
						// Once the recipe test has passed, this count is 10.
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						_plr1.getInventory().placeItemBackInInventory((_ams1.getSlots().get(12)).getItem().copy());
						(_ams1.getSlots().get(12)).set(_setstack);
						_plr1.containerMenu.broadcastChanges();
					}
				}
				// Same pattern for slot 3 into slot 13.
				if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(3)).getItem()
						: ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true || (((
												entity instanceof Player _plr
														&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
																? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu)
																		.getSlots().get(3)).getItem()
																: ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess()
												.lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)) {
					if (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ams1) {
						ItemStack _setstack = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(3)).getItem()
								: ItemStack.EMPTY))).copy();
						// Once the recipe test has passed, this count is 5.
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_plr1.getInventory().placeItemBackInInventory((_ams1.getSlots().get(13)).getItem().copy());
						(_ams1.getSlots().get(13)).set(_setstack);
						_plr1.containerMenu.broadcastChanges();
					}
				}
				// Same pattern for slot 4 into slot 14; the target is always the input index plus
				// ten.
				if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4)).getItem()
						: ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true || (((
												entity instanceof Player _plr
														&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
																? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu)
																		.getSlots().get(4)).getItem()
																: ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess()
												.lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)) {
					if (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ams1) {
						ItemStack _setstack = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4)).getItem()
								: ItemStack.EMPTY))).copy();
						// The recipe test required slot 4 to have count 0, so setCount receives 0
						// here.
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_plr1.getInventory().placeItemBackInInventory((_ams1.getSlots().get(14)).getItem().copy());
						(_ams1.getSlots().get(14)).set(_setstack);
						_plr1.containerMenu.broadcastChanges();
					}
				}
				// Same pattern for slot 5 into slot 15.
				if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(5)).getItem()
						: ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true || (((
												entity instanceof Player _plr
														&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
																? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu)
																		.getSlots().get(5)).getItem()
																: ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess()
												.lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)) {
					if (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ams1) {
						ItemStack _setstack = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(5)).getItem()
								: ItemStack.EMPTY))).copy();
						// The recipe test required count 0 for slot 5, so this is 0.
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_plr1.getInventory().placeItemBackInInventory((_ams1.getSlots().get(15)).getItem().copy());
						(_ams1.getSlots().get(15)).set(_setstack);
						_plr1.containerMenu.broadcastChanges();
					}
				}
				// Same pattern for slot 6 into slot 16.
				if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(6)).getItem()
						: ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true || (((
												entity instanceof Player _plr
														&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
																? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu)
																		.getSlots().get(6)).getItem()
																: ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess()
												.lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)) {
					if (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ams1) {
						ItemStack _setstack = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(6)).getItem()
								: ItemStack.EMPTY))).copy();
						// The recipe test required count 0 for slot 6, so this is 0.
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_plr1.getInventory().placeItemBackInInventory((_ams1.getSlots().get(16)).getItem().copy());
						(_ams1.getSlots().get(16)).set(_setstack);
						_plr1.containerMenu.broadcastChanges();
					}
				}
				// Same pattern for slot 7 into slot 17, the last of the eight input-to-output
				// pairs.
				if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
						? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(7)).getItem()
						: ItemStack.EMPTY))
						.getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
								.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
										ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) == true || (((
												entity instanceof Player _plr
														&& _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
																? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu)
																		.getSlots().get(7)).getItem()
																: ItemStack.EMPTY)
										.getEnchantmentLevel(world.registryAccess()
												.lookupOrThrow(Registries.ENCHANTMENT)
												.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
														ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) == true)) {
					if (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ams1) {
						ItemStack _setstack = (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor
								? (((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(7)).getItem()
								: ItemStack.EMPTY))).copy();
						// The recipe test required count 0 for slot 7, so this is 0.
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_plr1.getInventory().placeItemBackInInventory((_ams1.getSlots().get(17)).getItem().copy());
						(_ams1.getSlots().get(17)).set(_setstack);
						_plr1.containerMenu.broadcastChanges();
					}
				}
				// Clearing must come after all eight copy blocks, because they read slots 0-7;
				// clearing first would leave them copying empty stacks. Slot 8, which holds the
				// recipe item, is not cleared, and output slots 10-17 keep whatever the copy steps
				// put there.
				if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ams2) {
					(_ams2.getSlots().get(0)).set(ItemStack.EMPTY);
					(_ams2.getSlots().get(1)).set(ItemStack.EMPTY);
					(_ams2.getSlots().get(2)).set(ItemStack.EMPTY);
					(_ams2.getSlots().get(3)).set(ItemStack.EMPTY);
					(_ams2.getSlots().get(4)).set(ItemStack.EMPTY);
					(_ams2.getSlots().get(5)).set(ItemStack.EMPTY);
					(_ams2.getSlots().get(6)).set(ItemStack.EMPTY);
					(_ams2.getSlots().get(7)).set(ItemStack.EMPTY);
					// A single broadcast covers all eight clears.
					_plr.containerMenu.broadcastChanges();
				}
				{
					// All four writes below go to this one _vars object before a single
					// markSyncDirty call.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// LianGuJinDu and lg_ke both start again from 0 on every successful run.
					_vars.LianGuJinDu = 0;
					_vars.lg_ke = 0;
					// The fixed value 506 is the only value this procedure ever writes to GuFang.
					_vars.GuFang = 506;
					// Closes the gate tested at the top of execute, so the same inputs cannot
					// trigger a second run.
					_vars.LianGu = true;
					// Called only after all four fields are written, so one call covers every
					// change.
					_vars.markSyncDirty();
				}
			}
		}
	}

	/**
	 * Returns the stack size in slot sltid of the player's open MenuAccessor menu, or 0 when the
	 * entity is not a player or a different menu is open. An empty slot also gives 0, since
	 * ItemStack.EMPTY reports a count of 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		// Uses the same player and menu test as execute, so both always agree on whether a menu is
		// present.
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slots) {
			ItemStack stack = (_slots.getSlots().get(sltid)).getItem();
			// A null stack skips getCount and falls through to the final return of 0.
			if (stack != null) {
				return stack.getCount();
			}
		}
		// This fallback makes every count test in execute fail, except the == 0 tests for slots
		// 4-7.
		return 0;
	}
}
