/*
 * Checks the player's open mod menu against one fixed recipe and, when it matches, consumes the
 * inputs and updates per-player state. execute reads slots 0-8 through
 * VeldeniaModMenus.MenuAccessor. It requires a given item in slot 8, exact counts of three items
 * in slots 0-2 and empty slots 3-7, all while the player's LianGu flag is false. On a match, each
 * input stack carrying either of two mod enchantments is copied to output slot index + 10. Slots
 * 0-7 are then emptied, and four fields of the player's attached variables are overwritten before
 * the change is flagged. getAmountInGUISlot supplies every count used by the match and by the
 * copies.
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
 * Holds only static members: execute does the work and getAmountInGUISlot is its helper, so no
 * instance is ever needed.
 */
public class Fuliangugufang2Procedure {
	/**
	 * Does nothing unless every test in the guard below holds, so a partial or wrong recipe leaves
	 * both the menu and the variables untouched. world is used only to reach the enchantment
	 * registry.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// A null entity returns here, before getData or any slot lookup is called on it.
		if (entity == null)
			return;
		// The match is strict: counts are compared with ==, so slot 1 holding 2 leather, or slot 2
		// holding 4 or 6 items instead of 5, fails just like a wrong item. Slot 8 is checked for
		// its item only, so any count there passes. An empty slot yields ItemStack.EMPTY, whose
		// item is air and whose count is 0, and that is how slots 3-7 pass. If the entity isn't a
		// player or its menu isn't a MenuAccessor, every lookup falls back to ItemStack.EMPTY, and
		// the slot 0 blast-furnace test fails. LianGu is tested first, so once it is true nothing
		// else is read.
		if (((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).LianGu == false) && (((entity instanceof Player _plrCldItem0 ? _plrCldItem0.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots0
				? (_slots0.getSlots().get(8).getItem())
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.FULIAN_GU_1_GU_FANG.get()
				&& ((entity instanceof Player _plrCldItem1 ? _plrCldItem1.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots1
						? (_slots1.getSlots().get(0).getItem())
						: ItemStack.EMPTY).getItem() == Blocks.BLAST_FURNACE.asItem()
				&& getAmountInGUISlot(entity, 0) == 1
				&& ((entity instanceof Player _plrCldItem2 ? _plrCldItem2.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots2
						? (_slots2.getSlots().get(1).getItem())
						: ItemStack.EMPTY).getItem() == Items.LEATHER
				&& getAmountInGUISlot(entity, 1) == 1
				&& ((entity instanceof Player _plrCldItem3 ? _plrCldItem3.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots3
						? (_slots3.getSlots().get(2).getItem())
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& getAmountInGUISlot(entity, 2) == 5
				&& ((entity instanceof Player _plrCldItem4 ? _plrCldItem4.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots4
						? (_slots4.getSlots().get(3).getItem())
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 3) == 0
				&& ((entity instanceof Player _plrCldItem5 ? _plrCldItem5.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots5
						? (_slots5.getSlots().get(4).getItem())
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 4) == 0
				&& ((entity instanceof Player _plrCldItem6 ? _plrCldItem6.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots6
						? (_slots6.getSlots().get(5).getItem())
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 5) == 0
				&& ((entity instanceof Player _plrCldItem7 ? _plrCldItem7.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots7
						? (_slots7.getSlots().get(6).getItem())
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 6) == 0
				&& ((entity instanceof Player _plrCldItem8 ? _plrCldItem8.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots8
						? (_slots8.getSlots().get(7).getItem())
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& getAmountInGUISlot(entity, 7) == 0)) {
			// ingredients carrying a protective enchantment are copied to the matching output slot (10-17) before the inputs are cleared
			if ((((entity instanceof Player _plrCldItem10 ? _plrCldItem10.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots10
					? (_slots10.getSlots().get(0).getItem())
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1 || (((entity instanceof Player _plrCldItem11 ? _plrCldItem11.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots11
							? (_slots11.getSlots().get(0).getItem())
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				// Binds the player and the MenuAccessor needed for writing. The guard above
				// already required both, so after a match this branch is entered.
				if (entity instanceof Player _plrCldItem12 && _plrCldItem12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotClr0) {
					// The copy is taken before the inputs are cleared at the end, so the output
					// keeps the item and its enchantments after slot 0 is emptied.
					ItemStack _copy0 = (((entity instanceof Player _plrCldItem13 ? _plrCldItem13.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots13 ? (_slots13.getSlots().get(0).getItem()) : ItemStack.EMPTY)
							.copy());
					// The count is read from the same input slot, so the output mirrors the whole
					// input stack; here that is the single blast furnace the match required.
					_copy0.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sits in output slot 10 is copied and handed to the player's
					// inventory before being overwritten, so an earlier output isn't lost when
					// this one replaces it.
					_plrCldItem12.getInventory().placeItemBackInInventory(_slotClr0.getSlots().get(10).getItem().copy());
					// The output index is the input index plus 10: slot 0 goes to 10, 1 to 11, and
					// so on up to 7 going to 17.
					_slotClr0.getSlots().get(10).set(_copy0);
					// Pushes the changed slots to the client viewing the menu, so the player sees
					// the new output at once.
					_plrCldItem12.containerMenu.broadcastChanges();
				}
			}
			// Same test as for slot 0, on slot 1. A nonzero level of either veldenia:ben_ming_gu
			// or veldenia:lian_gu_shi_bao_liu selects the stack. getOrThrow throws if either key
			// is absent from the enchantment registry, and this lookup only runs after the recipe
			// has matched.
			if ((((entity instanceof Player _plrCldItem15 ? _plrCldItem15.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots15
					? (_slots15.getSlots().get(1).getItem())
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1 || (((entity instanceof Player _plrCldItem16 ? _plrCldItem16.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots16
							? (_slots16.getSlots().get(1).getItem())
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _plrCldItem17 && _plrCldItem17.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotClr1) {
					ItemStack _copy1 = (((entity instanceof Player _plrCldItem18 ? _plrCldItem18.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots18 ? (_slots18.getSlots().get(1).getItem()) : ItemStack.EMPTY)
							.copy());
					// Slot 1's copy keeps the count of 1 that the match required.
					_copy1.setCount(getAmountInGUISlot(entity, 1));
					// Output slot 11's earlier content goes back to the player's inventory first,
					// as for slot 10.
					_plrCldItem17.getInventory().placeItemBackInInventory(_slotClr1.getSlots().get(11).getItem().copy());
					_slotClr1.getSlots().get(11).set(_copy1);
					_plrCldItem17.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 goes to output slot 12 when either enchantment is present.
			if ((((entity instanceof Player _plrCldItem20 ? _plrCldItem20.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots20
					? (_slots20.getSlots().get(2).getItem())
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1 || (((entity instanceof Player _plrCldItem21 ? _plrCldItem21.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots21
							? (_slots21.getSlots().get(2).getItem())
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _plrCldItem22 && _plrCldItem22.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotClr2) {
					ItemStack _copy2 = (((entity instanceof Player _plrCldItem23 ? _plrCldItem23.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots23 ? (_slots23.getSlots().get(2).getItem()) : ItemStack.EMPTY)
							.copy());
					// The match required exactly 5 in slot 2, so this copy is a stack of 5.
					_copy2.setCount(getAmountInGUISlot(entity, 2));
					_plrCldItem22.getInventory().placeItemBackInInventory(_slotClr2.getSlots().get(12).getItem().copy());
					_slotClr2.getSlots().get(12).set(_copy2);
					_plrCldItem22.containerMenu.broadcastChanges();
				}
			}
			// Slot 3 maps to output slot 13 by the same plus-10 rule.
			if ((((entity instanceof Player _plrCldItem25 ? _plrCldItem25.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots25
					? (_slots25.getSlots().get(3).getItem())
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1 || (((entity instanceof Player _plrCldItem26 ? _plrCldItem26.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots26
							? (_slots26.getSlots().get(3).getItem())
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _plrCldItem27 && _plrCldItem27.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotClr3) {
					ItemStack _copy3 = (((entity instanceof Player _plrCldItem28 ? _plrCldItem28.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots28 ? (_slots28.getSlots().get(3).getItem()) : ItemStack.EMPTY)
							.copy());
					_copy3.setCount(getAmountInGUISlot(entity, 3));
					_plrCldItem27.getInventory().placeItemBackInInventory(_slotClr3.getSlots().get(13).getItem().copy());
					_slotClr3.getSlots().get(13).set(_copy3);
					_plrCldItem27.containerMenu.broadcastChanges();
				}
			}
			// Slot 4 maps to output slot 14 by the same plus-10 rule.
			if ((((entity instanceof Player _plrCldItem30 ? _plrCldItem30.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots30
					? (_slots30.getSlots().get(4).getItem())
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1 || (((entity instanceof Player _plrCldItem31 ? _plrCldItem31.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots31
							? (_slots31.getSlots().get(4).getItem())
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _plrCldItem32 && _plrCldItem32.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotClr4) {
					ItemStack _copy4 = (((entity instanceof Player _plrCldItem33 ? _plrCldItem33.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots33 ? (_slots33.getSlots().get(4).getItem()) : ItemStack.EMPTY)
							.copy());
					_copy4.setCount(getAmountInGUISlot(entity, 4));
					_plrCldItem32.getInventory().placeItemBackInInventory(_slotClr4.getSlots().get(14).getItem().copy());
					_slotClr4.getSlots().get(14).set(_copy4);
					_plrCldItem32.containerMenu.broadcastChanges();
				}
			}
			// Slot 5 maps to output slot 15 by the same plus-10 rule.
			if ((((entity instanceof Player _plrCldItem35 ? _plrCldItem35.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots35
					? (_slots35.getSlots().get(5).getItem())
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1 || (((entity instanceof Player _plrCldItem36 ? _plrCldItem36.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots36
							? (_slots36.getSlots().get(5).getItem())
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _plrCldItem37 && _plrCldItem37.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotClr5) {
					ItemStack _copy5 = (((entity instanceof Player _plrCldItem38 ? _plrCldItem38.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots38 ? (_slots38.getSlots().get(5).getItem()) : ItemStack.EMPTY)
							.copy());
					_copy5.setCount(getAmountInGUISlot(entity, 5));
					_plrCldItem37.getInventory().placeItemBackInInventory(_slotClr5.getSlots().get(15).getItem().copy());
					_slotClr5.getSlots().get(15).set(_copy5);
					_plrCldItem37.containerMenu.broadcastChanges();
				}
			}
			// Slot 6 maps to output slot 16 by the same plus-10 rule.
			if ((((entity instanceof Player _plrCldItem40 ? _plrCldItem40.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots40
					? (_slots40.getSlots().get(6).getItem())
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1 || (((entity instanceof Player _plrCldItem41 ? _plrCldItem41.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots41
							? (_slots41.getSlots().get(6).getItem())
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _plrCldItem42 && _plrCldItem42.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotClr6) {
					ItemStack _copy6 = (((entity instanceof Player _plrCldItem43 ? _plrCldItem43.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots43 ? (_slots43.getSlots().get(6).getItem()) : ItemStack.EMPTY)
							.copy());
					_copy6.setCount(getAmountInGUISlot(entity, 6));
					_plrCldItem42.getInventory().placeItemBackInInventory(_slotClr6.getSlots().get(16).getItem().copy());
					_slotClr6.getSlots().get(16).set(_copy6);
					_plrCldItem42.containerMenu.broadcastChanges();
				}
			}
			// Slot 7 maps to output slot 17, the last output slot this procedure writes.
			if ((((entity instanceof Player _plrCldItem45 ? _plrCldItem45.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots45
					? (_slots45.getSlots().get(7).getItem())
					: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0
					? 1
					: 0) == 1 || (((entity instanceof Player _plrCldItem46 ? _plrCldItem46.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots46
							? (_slots46.getSlots().get(7).getItem())
							: ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT).getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0 ? 1 : 0) == 1) {
				if (entity instanceof Player _plrCldItem47 && _plrCldItem47.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotClr7) {
					ItemStack _copy7 = (((entity instanceof Player _plrCldItem48 ? _plrCldItem48.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _slots48 ? (_slots48.getSlots().get(7).getItem()) : ItemStack.EMPTY)
							.copy());
					_copy7.setCount(getAmountInGUISlot(entity, 7));
					_plrCldItem47.getInventory().placeItemBackInInventory(_slotClr7.getSlots().get(17).getItem().copy());
					_slotClr7.getSlots().get(17).set(_copy7);
					_plrCldItem47.containerMenu.broadcastChanges();
				}
			}
			// Clears inputs 0-7 only after every output copy above has been taken; clearing first
			// would leave nothing to copy. Slot 8 is not cleared, so its item stays in the menu
			// after the recipe runs.
			if (entity instanceof Player _plrCldItem50 && _plrCldItem50.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotClr8) {
				_slotClr8.getSlots().get(0).set(ItemStack.EMPTY);
				_slotClr8.getSlots().get(1).set(ItemStack.EMPTY);
				_slotClr8.getSlots().get(2).set(ItemStack.EMPTY);
				_slotClr8.getSlots().get(3).set(ItemStack.EMPTY);
				_slotClr8.getSlots().get(4).set(ItemStack.EMPTY);
				_slotClr8.getSlots().get(5).set(ItemStack.EMPTY);
				_slotClr8.getSlots().get(6).set(ItemStack.EMPTY);
				_slotClr8.getSlots().get(7).set(ItemStack.EMPTY);
				// One broadcast covers all eight cleared slots, so the client sees them empty
				// together.
				_plrCldItem50.containerMenu.broadcastChanges();
			}
			// getData returns the player's attached variables object, and the fields below are
			// written on it directly.
			VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
			// LianGuJinDu and lg_ke both restart at 0 each time the recipe completes.
			_vars.LianGuJinDu = 0;
			_vars.lg_ke = 0;
			// GuFang is set to the fixed value 578.0 whenever this recipe completes, replacing any
			// earlier value.
			_vars.GuFang = 578.0;
			// Setting LianGu to true makes the first test in the guard fail on later calls, so the
			// recipe cannot run again while LianGu stays true.
			_vars.LianGu = true;
			// Called once, after all four writes, so the changed values are flagged together
			// rather than one at a time.
			_vars.markSyncDirty();
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. For a
	 * non-player, another menu type or an empty slot it returns 0, since ItemStack.EMPTY reports a
	 * count of 0. sltid must be a valid index into getSlots(), because the list's get throws
	 * otherwise.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plrCldItem && _plrCldItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor) {
			ItemStack _setstack = accessor.getSlots().get(sltid).getItem();
			// Guards against a null stack from the slot; a present stack's count is returned
			// unchanged, for example 5 for a full slot 2 match.
			if (_setstack != null)
				return _setstack.getCount();
		}
		// Covers non-player entities and menus without MenuAccessor, which execute then treats the
		// same as an empty slot.
		return 0;
	}
}
