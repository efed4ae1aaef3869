/*
 * Runs one fixed recipe inside a mod menu. When the player's open menu holds the recipe item in
 * slot 8 and exactly the required ingredients in slots 0 to 7, the inputs are consumed and the
 * player's attached variables are updated. A single combined condition reads every slot through
 * the player's current container menu, and getAmountInGUISlot supplies the stack counts. Before
 * the inputs are cleared, any input carrying either of two named enchantments is copied into the
 * output slot ten places higher, so the copying must come before the clearing. The player-state
 * changes come last and are flagged with markSyncDirty.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

/**
 * Has only static members and no instance state. The state it shares lives in the menu slots and
 * in the player's attached variables.
 */
public class SuTaiGuGuFang2Procedure {
	/**
	 * world is used only to look up the two enchantments in its registry access. Unless entity is
	 * a player whose open menu implements MenuAccessor, every slot read yields ItemStack.EMPTY, so
	 * the slot-8 test fails and nothing is changed.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Returning here on null avoids calling getData on a null entity in the condition below.
		if (entity == null)
			return;
		// Every clause must hold: LianGu is still false, slot 8 holds the recipe item, slots 0 and
		// 2 each hold exactly 10 of the ZHOUWENHUA block item, slot 1 holds exactly 5
		// GUCAIYUANSHI, slot 3 holds exactly 5 SHE_DU_1, and slots 4 to 7 are air with count 0.
		// Counts are compared with ==, so 11 in slot 0 fails just as 9 does. Success sets LianGu
		// to true, so a repeat call does nothing while that flag stays true.
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu
				&& ((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(8).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.SU_TAI_GU_GU_FANG.get())
				&& (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
								.getItem() == VeldeniaModBlocks.ZHOUWENHUA.get().asItem())
						&& (getAmountInGUISlot(entity, 0) == 10))
				&& (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
						&& (getAmountInGUISlot(entity, 1) == 5))
				&& (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
								.getItem() == VeldeniaModBlocks.ZHOUWENHUA.get().asItem())
						&& (getAmountInGUISlot(entity, 2) == 10))
				&& (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
								.getItem() == VeldeniaModItems.SHE_DU_1.get())
						&& (getAmountInGUISlot(entity, 3) == 5))
				&& (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem())
						&& (getAmountInGUISlot(entity, 4) == 0))
				&& (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem())
						&& (getAmountInGUISlot(entity, 5) == 0))
				&& (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem())
						&& (getAmountInGUISlot(entity, 6) == 0))
				&& (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
								.getItem() == Blocks.AIR.asItem())
						&& (getAmountInGUISlot(entity, 7) == 0))) {
			// Enchanted ingredients are kept: each is copied to its output slot (input slot + 10)
			if ((((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
					== true
					|| (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
									== true) {
				// This rebinds _player and _menu for the writes below. The condition above already
				// required a player with a MenuAccessor menu, because slot 8 could not match
				// otherwise.
				if (entity instanceof Player _player
						&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// copy() detaches the output stack from the input slot, so emptying slot 0
					// later does not empty what lands in slot 10.
					ItemStack _setstack = (entity instanceof Player _playerHasItem
							? _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuHasItem
									? _menuHasItem.getSlots().get(0).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					// The count is read again from the live slot. With the condition met, this is
					// 10 for slot 0.
					_setstack.setCount(getAmountInGUISlot(entity, 0));
					// Whatever already sat in slot 10 is handed to the player's inventory before
					// it is overwritten on the next line, so it is not simply replaced and lost.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
					// Slot 10 now holds the kept copy in place of the contents just moved out.
					_menu.getSlots().get(10).set(_setstack);
					// This sends the changed slot contents of the open menu to its listeners right
					// away, for each kept stack.
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 1 is tested by the same rule and pairs with output slot 11. For example, 5
			// GUCAIYUANSHI with ben_ming_gu at level 1 end up as a 5-item copy in slot 11, while
			// the same stack with neither enchantment is just consumed.
			if ((((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
					== true
					|| (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
									== true) {
				if (entity instanceof Player _player
						&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// As with slot 0, the copy has to be taken here, before slot 1 is emptied
					// further down.
					ItemStack _setstack = (entity instanceof Player _playerHasItem
							? _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuHasItem
									? _menuHasItem.getSlots().get(1).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					// The condition fixes this count at 5.
					_setstack.setCount(getAmountInGUISlot(entity, 1));
					// Any earlier contents of output slot 11 go back to the inventory first.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
					_menu.getSlots().get(11).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 2 pairs with output slot 12. Like slot 0, it must hold exactly 10 ZHOUWENHUA,
			// so a kept copy has count 10.
			if ((((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
					== true
					|| (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
									== true) {
				if (entity instanceof Player _player
						&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _playerHasItem
							? _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuHasItem
									? _menuHasItem.getSlots().get(2).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 2));
					// Any earlier contents of slot 12 are moved to the inventory before the copy
					// takes the slot.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
					_menu.getSlots().get(12).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 3 pairs with output slot 13, and a kept SHE_DU_1 stack carries count 5. Either
			// enchantment at any nonzero level is enough.
			if ((((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
					== true
					|| (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
									== true) {
				if (entity instanceof Player _player
						&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _playerHasItem
							? _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuHasItem
									? _menuHasItem.getSlots().get(3).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 3));
					// Any earlier contents of slot 13 are returned to the inventory before the
					// overwrite.
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
					_menu.getSlots().get(13).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 4 follows the same input-plus-ten rule and pairs with output slot 14.
			if ((((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
					== true
					|| (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
									== true) {
				if (entity instanceof Player _player
						&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _playerHasItem
							? _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuHasItem
									? _menuHasItem.getSlots().get(4).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					// The count comes from getAmountInGUISlot, which returns 0 for a slot holding
					// nothing.
					_setstack.setCount(getAmountInGUISlot(entity, 4));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
					_menu.getSlots().get(14).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 5 pairs with output slot 15.
			if ((((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
					== true
					|| (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
									== true) {
				if (entity instanceof Player _player
						&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _playerHasItem
							? _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuHasItem
									? _menuHasItem.getSlots().get(5).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 5));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
					_menu.getSlots().get(15).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 6 pairs with output slot 16.
			if ((((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
					== true
					|| (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
									== true) {
				if (entity instanceof Player _player
						&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _playerHasItem
							? _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuHasItem
									? _menuHasItem.getSlots().get(6).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 6));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
					_menu.getSlots().get(16).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			// Slot 7, the last input, pairs with output slot 17. The two enchantments are looked
			// up again by their resource keys, and getOrThrow throws if either key is not in the
			// registry.
			if ((((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
					.getEnchantmentLevel(
							(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
									.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
											ResourceLocation.parse("veldenia:ben_ming_gu"))))) != 0)
					== true
					|| (((entity instanceof Player _playerHasItem ? _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
							? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)
							.getEnchantmentLevel(
									(Holder<Enchantment>) world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
											.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT,
													ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu"))))) != 0)
									== true) {
				if (entity instanceof Player _player
						&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					ItemStack _setstack = (entity instanceof Player _playerHasItem
							? _playerHasItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuHasItem
									? _menuHasItem.getSlots().get(7).getItem() : ItemStack.EMPTY
							: ItemStack.EMPTY).copy();
					_setstack.setCount(getAmountInGUISlot(entity, 7));
					_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
					_menu.getSlots().get(17).set(_setstack);
					_player.containerMenu.broadcastChanges();
				}
			}
			{
				// This block runs only after all eight keep checks, because each check and copy
				// reads its input slot. Clearing the slots first would leave nothing to test or
				// copy.
				if (entity instanceof Player _player
						&& _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					// Slots 0 to 7 are emptied whether or not a copy was kept. Slot 8, which holds
					// the recipe item, is left in place.
					_menu.getSlots().get(0).set(ItemStack.EMPTY);
					_menu.getSlots().get(1).set(ItemStack.EMPTY);
					_menu.getSlots().get(2).set(ItemStack.EMPTY);
					_menu.getSlots().get(3).set(ItemStack.EMPTY);
					_menu.getSlots().get(4).set(ItemStack.EMPTY);
					_menu.getSlots().get(5).set(ItemStack.EMPTY);
					_menu.getSlots().get(6).set(ItemStack.EMPTY);
					_menu.getSlots().get(7).set(ItemStack.EMPTY);
					// One broadcast covers all eight emptied slots.
					_player.containerMenu.broadcastChanges();
				}
			}
			{
				// The player variables change only after the menu writes are done. The fields are
				// set on the object that getData returns.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu and lg_ke both restart at 0 for the new run.
				_vars.LianGuJinDu = 0;
				_vars.lg_ke = 0;
				// GuFang is set to the fixed value 512 for this recipe.
				_vars.GuFang = 512;
				// Setting LianGu to true is what makes the first clause of the condition fail on
				// later calls.
				_vars.LianGu = true;
				// This flags the changed fields through the variables object's own sync mechanism.
				// Without it, the assignments above are not marked as changed.
				_vars.markSyncDirty();
			}
		}
	}

	/**
	 * Returns the stack count in slot sltid of the player's open menu. It returns 0 when the
	 * entity is not a player or the menu does not implement MenuAccessor. An empty slot also gives
	 * 0, since an empty stack reports count 0, and that is what lets the condition test slots 4 to
	 * 7 with == 0.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
			ItemStack stack = _menu.getSlots().get(sltid).getItem();
			// A null stack falls through to the final return of 0 instead of throwing.
			if (stack != null) {
				return stack.getCount();
			}
		}
		// This is the shared fallback for a non-player entity, a menu without MenuAccessor, or a
		// null stack.
		return 0;
	}
}
