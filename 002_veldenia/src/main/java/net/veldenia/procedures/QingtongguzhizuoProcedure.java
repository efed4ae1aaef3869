/*
 * Starts a refining run from a player's open menu when its input slots match one fixed recipe.
 * execute reads slots 0-8 of the player's MenuAccessor menu, with getAmountInGUISlot supplying
 * stack counts, and proceeds only while the player's LianGu flag is false. On a match, inputs
 * carrying either of two enchantments are copied into the paired slots 10-17 and every input slot
 * 0-7 is emptied. Then four player variables are reset or set, with LianGu turned true last. Slot
 * writes are broadcast to the client, and each variable change is marked for sync.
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
 * Holds only static members: execute is the entry point and getAmountInGUISlot is its private
 * counting helper.
 */
public class QingtongguzhizuoProcedure {
	/**
	 * Does nothing unless entity is a Player whose containerMenu implements
	 * VeldeniaModMenus.MenuAccessor. Otherwise every slot read falls back to ItemStack.EMPTY, and
	 * the slot 8 item check fails. world is used only to look up the two enchantments in its
	 * registry access.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity would throw at the getData call below, so it is rejected before anything
		// is read.
		if (entity == null)
			return;
		// The negation binds to LianGu before the comparison with true, so this branch runs only
		// when LianGu is false. This method ends by setting LianGu to true, so another call does
		// nothing until the flag is false again.
		if (!((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu) == true) {
			// Exact-match recipe: slot 8 must hold QINGTONGGUGUFANG, slot 0 exactly one
			// RAW_COPPER, slot 1 exactly one COPPER_INGOT and slot 2 exactly 30 GUCAIYUANSHI.
			// Slots 3-7 must be empty, meaning an air item with count 0. Counts are compared with
			// ==, so 29 or 31 GUCAIYUANSHI, or two raw copper, fail the whole test. The count in
			// slot 8 is not checked.
			if (((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk2
					? _mk2.getSlots().get(8).getItem()
					: ItemStack.EMPTY).getItem() == VeldeniaModItems.QINGTONGGUGUFANG.get())
					&& ((((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk6
							? _mk6.getSlots().get(0).getItem()
							: ItemStack.EMPTY).getItem() == Items.RAW_COPPER)
							&& (getAmountInGUISlot(entity, 0) == 1))
							&& (((entity instanceof Player _plr10 && _plr10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk10
									? _mk10.getSlots().get(1).getItem()
									: ItemStack.EMPTY).getItem() == Items.COPPER_INGOT)
									&& (getAmountInGUISlot(entity, 1) == 1)))
					&& ((((entity instanceof Player _plr14 && _plr14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk14
							? _mk14.getSlots().get(2).getItem()
							: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
							&& (getAmountInGUISlot(entity, 2) == 30))
							&& ((((entity instanceof Player _plr18 && _plr18.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk18
									? _mk18.getSlots().get(3).getItem()
									: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 3) == 0))
									&& ((((entity instanceof Player _plr22 && _plr22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk22
											? _mk22.getSlots().get(4).getItem()
											: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 4) == 0))
											&& ((((entity instanceof Player _plr26 && _plr26.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk26
													? _mk26.getSlots().get(5).getItem()
													: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 5) == 0))
													&& ((((entity instanceof Player _plr30 && _plr30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk30
															? _mk30.getSlots().get(6).getItem()
															: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
															&& (getAmountInGUISlot(entity, 6) == 0))
															&& ((entity instanceof Player _plr34 && _plr34.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk34
																	? _mk34.getSlots().get(7).getItem()
																	: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
															&& (getAmountInGUISlot(entity, 7) == 0))))))) {
				// Ingredients carrying a protecting enchantment are moved to slots 10-17 instead of being consumed
				if ((((entity instanceof Player _plr39 && _plr39.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk39
						? _mk39.getSlots().get(0).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0) == true
						|| (((entity instanceof Player _plr45 && _plr45.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk45
								? _mk45.getSlots().get(0).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(
										(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
												(ResourceKey) ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0) == true) {
					// The copy is taken while slot 0 still holds the ingredient. The clearing step
					// further down empties slot 0, so doing this after it would copy an empty
					// stack.
					if (entity instanceof Player _plr50 && _plr50.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk50) {
						// copy() gives a separate stack, so emptying slot 0 later leaves the saved
						// one intact.
						ItemStack _setstack52 = (entity instanceof Player _plr48 && _plr48.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk48
								? _mk48.getSlots().get(0).getItem()
								: ItemStack.EMPTY).copy();
						// The count comes from getAmountInGUISlot. Given the guard above it is 1
						// here, so slot 10 receives exactly one enchanted raw copper.
						_setstack52.setCount(getAmountInGUISlot(entity, 0));
						// The stack already in slot 10 goes back to the player's inventory before
						// being overwritten, so a leftover from an earlier run is not deleted.
						// placeItemBackInInventory drops whatever does not fit.
						_plr50.getInventory().placeItemBackInInventory(_mk50.getSlots().get(10).getItem().copy());
						// Input slot 0 pairs with slot 10 by an offset of 10, and the same offset
						// maps slots 1-7 to 11-17 below.
						_mk50.getSlots().get(10).set(_setstack52);
						// Sends the changed slots to the client so the menu shows the moved stack
						// at once.
						_plr50.containerMenu.broadcastChanges();
					}
				}
				// Same test for slot 1: a nonzero level of veldenia:ben_ming_gu or
				// veldenia:lian_gu_shi_bao_liu qualifies. getOrThrow throws if either key is
				// missing from the world's enchantment registry. That aborts the run before the
				// inputs are cleared or the variables set.
				if ((((entity instanceof Player _plr54 && _plr54.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk54
						? _mk54.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0) == true
						|| (((entity instanceof Player _plr60 && _plr60.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk60
								? _mk60.getSlots().get(1).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(
										(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
												(ResourceKey) ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0) == true) {
					if (entity instanceof Player _plr65 && _plr65.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk65) {
						ItemStack _setstack67 = (entity instanceof Player _plr63 && _plr63.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk63
								? _mk63.getSlots().get(1).getItem()
								: ItemStack.EMPTY).copy();
						// Traced from the guard, the count here is 1, for the single copper ingot.
						_setstack67.setCount(getAmountInGUISlot(entity, 1));
						_plr65.getInventory().placeItemBackInInventory(_mk65.getSlots().get(11).getItem().copy());
						_mk65.getSlots().get(11).set(_setstack67);
						_plr65.containerMenu.broadcastChanges();
					}
				}
				// Slot 2 is the only input with more than one item, so this check decides whether
				// the whole stack of 30 is kept.
				if ((((entity instanceof Player _plr69 && _plr69.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk69
						? _mk69.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0) == true
						|| (((entity instanceof Player _plr75 && _plr75.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk75
								? _mk75.getSlots().get(2).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(
										(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
												(ResourceKey) ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0) == true) {
					if (entity instanceof Player _plr80 && _plr80.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk80) {
						ItemStack _setstack82 = (entity instanceof Player _plr78 && _plr78.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk78
								? _mk78.getSlots().get(2).getItem()
								: ItemStack.EMPTY).copy();
						// Here the count is 30, so all thirty GUCAIYUANSHI move to slot 12
						// together when the stack is enchanted.
						_setstack82.setCount(getAmountInGUISlot(entity, 2));
						// As with slot 10, the prior content of slot 12 goes to the inventory
						// first.
						_plr80.getInventory().placeItemBackInInventory(_mk80.getSlots().get(12).getItem().copy());
						_mk80.getSlots().get(12).set(_setstack82);
						_plr80.containerMenu.broadcastChanges();
					}
				}
				if ((((entity instanceof Player _plr84 && _plr84.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk84
						? _mk84.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0) == true
						|| (((entity instanceof Player _plr90 && _plr90.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk90
								? _mk90.getSlots().get(3).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(
										(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
												(ResourceKey) ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0) == true) {
					if (entity instanceof Player _plr95 && _plr95.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk95) {
						ItemStack _setstack97 = (entity instanceof Player _plr93 && _plr93.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk93
								? _mk93.getSlots().get(3).getItem()
								: ItemStack.EMPTY).copy();
						// The count is read from the slot at this moment instead of being assumed,
						// so the copied stack matches what the slot holds.
						_setstack97.setCount(getAmountInGUISlot(entity, 3));
						_plr95.getInventory().placeItemBackInInventory(_mk95.getSlots().get(13).getItem().copy());
						_mk95.getSlots().get(13).set(_setstack97);
						_plr95.containerMenu.broadcastChanges();
					}
				}
				if ((((entity instanceof Player _plr99 && _plr99.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk99
						? _mk99.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0) == true
						|| (((entity instanceof Player _plr105 && _plr105.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk105
								? _mk105.getSlots().get(4).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(
										(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
												(ResourceKey) ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0) == true) {
					if (entity instanceof Player _plr110 && _plr110.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk110) {
						ItemStack _setstack112 = (entity instanceof Player _plr108 && _plr108.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk108
								? _mk108.getSlots().get(4).getItem()
								: ItemStack.EMPTY).copy();
						_setstack112.setCount(getAmountInGUISlot(entity, 4));
						_plr110.getInventory().placeItemBackInInventory(_mk110.getSlots().get(14).getItem().copy());
						_mk110.getSlots().get(14).set(_setstack112);
						_plr110.containerMenu.broadcastChanges();
					}
				}
				if ((((entity instanceof Player _plr114 && _plr114.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk114
						? _mk114.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0) == true
						|| (((entity instanceof Player _plr120 && _plr120.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk120
								? _mk120.getSlots().get(5).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(
										(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
												(ResourceKey) ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0) == true) {
					if (entity instanceof Player _plr125 && _plr125.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk125) {
						ItemStack _setstack127 = (entity instanceof Player _plr123 && _plr123.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk123
								? _mk123.getSlots().get(5).getItem()
								: ItemStack.EMPTY).copy();
						_setstack127.setCount(getAmountInGUISlot(entity, 5));
						_plr125.getInventory().placeItemBackInInventory(_mk125.getSlots().get(15).getItem().copy());
						_mk125.getSlots().get(15).set(_setstack127);
						_plr125.containerMenu.broadcastChanges();
					}
				}
				if ((((entity instanceof Player _plr129 && _plr129.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk129
						? _mk129.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0) == true
						|| (((entity instanceof Player _plr135 && _plr135.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk135
								? _mk135.getSlots().get(6).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(
										(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
												(ResourceKey) ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0) == true) {
					if (entity instanceof Player _plr140 && _plr140.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk140) {
						ItemStack _setstack142 = (entity instanceof Player _plr138 && _plr138.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk138
								? _mk138.getSlots().get(6).getItem()
								: ItemStack.EMPTY).copy();
						_setstack142.setCount(getAmountInGUISlot(entity, 6));
						_plr140.getInventory().placeItemBackInInventory(_mk140.getSlots().get(16).getItem().copy());
						_mk140.getSlots().get(16).set(_setstack142);
						_plr140.containerMenu.broadcastChanges();
					}
				}
				// Last of the eight per-slot checks. Slot 7 pairs with slot 17, the highest index
				// this method touches, so the menu must expose at least 18 slots.
				if ((((entity instanceof Player _plr144 && _plr144.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk144
						? _mk144.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getEnchantmentLevel(
								(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
										.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))))) != 0) == true
						|| (((entity instanceof Player _plr150 && _plr150.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk150
								? _mk150.getSlots().get(7).getItem()
								: ItemStack.EMPTY).getEnchantmentLevel(
										(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(
												(ResourceKey) ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))))) != 0) == true) {
					if (entity instanceof Player _plr155 && _plr155.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk155) {
						ItemStack _setstack157 = (entity instanceof Player _plr153 && _plr153.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk153
								? _mk153.getSlots().get(7).getItem()
								: ItemStack.EMPTY).copy();
						_setstack157.setCount(getAmountInGUISlot(entity, 7));
						_plr155.getInventory().placeItemBackInInventory(_mk155.getSlots().get(17).getItem().copy());
						_mk155.getSlots().get(17).set(_setstack157);
						_plr155.containerMenu.broadcastChanges();
					}
				}
				// Consumes every input, enchanted or not. Slots 0-7 are emptied only after all
				// copies into 10-17 are made. Slot 8, holding QINGTONGGUGUFANG, is left in place.
				if (entity instanceof Player _plr161 && _plr161.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mk161) {
					_mk161.getSlots().get(0).set(ItemStack.EMPTY);
					_mk161.getSlots().get(1).set(ItemStack.EMPTY);
					_mk161.getSlots().get(2).set(ItemStack.EMPTY);
					_mk161.getSlots().get(3).set(ItemStack.EMPTY);
					_mk161.getSlots().get(4).set(ItemStack.EMPTY);
					_mk161.getSlots().get(5).set(ItemStack.EMPTY);
					_mk161.getSlots().get(6).set(ItemStack.EMPTY);
					_mk161.getSlots().get(7).set(ItemStack.EMPTY);
					// One broadcast covers all eight clears.
					_plr161.containerMenu.broadcastChanges();
				}
				// Start refining with recipe 163
				{
					// Each variable is fetched from the entity's PLAYER_VARIABLES data and marked
					// with markSyncDirty in its own block, so every write is flagged for syncing.
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// LianGuJinDu and lg_ke both restart from 0 for the new run.
					_vars.LianGuJinDu = 0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					_vars.lg_ke = 0;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// GuFang is overwritten with 163 for this ingredient set, replacing any
					// earlier value.
					_vars.GuFang = 163;
					_vars.markSyncDirty();
				}
				{
					VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
					// LianGu is set last, after the counters and GuFang are in place. It is the
					// flag that makes the next call skip the whole branch.
					_vars.LianGu = true;
					_vars.markSyncDirty();
				}
			}
		}
	}

	/**
	 * Returns the count of the stack in menu slot sltid, or 0 when entity is not a Player with a
	 * MenuAccessor menu. An empty slot also gives 0, which is how slots 3-7 pass the count check.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menu) {
			ItemStack stack = menu.getSlots().get(sltid).getItem();
			// A null stack falls through to the final return and also yields 0.
			if (stack != null)
				return stack.getCount();
		}
		return 0;
	}
}
