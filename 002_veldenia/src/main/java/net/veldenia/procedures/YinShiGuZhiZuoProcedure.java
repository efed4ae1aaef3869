/*
 * Runs one crafting step in a player's open menu, where the menu exposes its slots through
 * VeldeniaModMenus.MenuAccessor. The step only proceeds when three things hold: the LianGu player
 * flag is false, slot 8 holds the YIN_SHI_GU_GU_FANG item, and slots 0-7 match an exact
 * item-and-count pattern. It then copies each input that carries either of two veldenia
 * enchantments into slot 10-17, empties slots 0-7, and writes four synced player variables, ending
 * with LianGu set to true. Slot counts come from the private helper getAmountInGUISlot, and the
 * item in slot 8 is left where it is.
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
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

/**
 * Keeps no state of its own; everything it reads or changes lives in the open menu's slots and in
 * the entity's PLAYER_VARIABLES attachment.
 */
public class YinShiGuZhiZuoProcedure {
	/**
	 * Counts must match exactly, not as a minimum: 6 stone in slot 0, or 14 of GUCAIYUANSHI in
	 * slot 1, fails the check and nothing changes. For an entity that is not a player, or a player
	 * whose menu is not a MenuAccessor, every slot read yields ItemStack.EMPTY, so the slot 8 test
	 * fails and the call does nothing.
	 */
	public static void execute(LevelAccessor world, Entity entity) {
		// Needed before the getData call in the condition below, which is made on the entity
		// directly.
		if (entity == null)
			return;
		// Recipe check: slot 8 holds the recipe, slots 0-5 the exact ingredients, slots 6-7 empty
		if (!entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu
				&& ((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(8).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YIN_SHI_GU_GU_FANG.get())
				&& (((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Blocks.STONE.asItem())
						&& (getAmountInGUISlot(entity, 0) == 5))
				&& (((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
						&& (getAmountInGUISlot(entity, 1) == 15))
				&& (((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == Blocks.ANDESITE.asItem())
						&& (getAmountInGUISlot(entity, 2) == 1))
				&& (((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Blocks.DIORITE.asItem())
						&& (getAmountInGUISlot(entity, 3) == 1))
				&& (((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.GRANITE.asItem())
						&& (getAmountInGUISlot(entity, 4) == 1))
				&& (((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_CAI_CHAN_CHU_SHI.get())
						&& (getAmountInGUISlot(entity, 5) == 1))
				&& (((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
						&& (getAmountInGUISlot(entity, 6) == 0))
				&& (((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) && (getAmountInGUISlot(entity, 7) == 0))) {
			// Inputs carrying either enchantment are preserved by copying them to slots 10-17
			if ((((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false) == true
					|| (((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(0).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? true : false) == true) {
				// The Player and MenuAccessor test is repeated because the pattern variables from
				// the enchantment test are not in scope here. It always passes at this point,
				// since the recipe check above could only succeed with such a menu.
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						// Copies the slot 0 stack so that the stack placed into slot 10 is a
						// separate object from the one slot 0 still holds, which is replaced with
						// EMPTY further down.
						ItemStack _setstack = (entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(0).getItem() : ItemStack.EMPTY).copy();
						// Takes the count from the helper, so the whole input moves across: a slot
						// 0 holding 5 enchanted stone puts 5 stone into slot 10.
						_setstack.setCount(getAmountInGUISlot(entity, 0));
						// Whatever slot 10 held before is handed back to the player's inventory
						// first, so it is not overwritten and lost. The copy keeps the returned
						// stack apart from the slot's own reference, which is replaced on the next
						// line.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(10).getItem().copy());
						_menu.getSlots().get(10).set(_setstack);
						// Sends the changed slot contents to the client right away for this one
						// transfer.
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Same transfer from slot 1 into slot 11. This test and every other enchantment test
			// resolve both enchantments with getOrThrow, so if veldenia:ben_ming_gu or
			// veldenia:lian_gu_shi_bao_liu is missing from the registry, the call throws rather
			// than skipping the slot.
			if ((((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false) == true
					|| (((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(1).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? true : false) == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						ItemStack _setstack = (entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(1).getItem() : ItemStack.EMPTY).copy();
						// With the recipe count of 15 for slot 1, an enchanted input gives slot 11
						// a stack of 15.
						_setstack.setCount(getAmountInGUISlot(entity, 1));
						// Previous contents of slot 11 go back to the player before the slot is
						// overwritten, as with slot 10.
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(11).getItem().copy());
						_menu.getSlots().get(11).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			if ((((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false) == true
					|| (((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(2).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? true : false) == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						ItemStack _setstack = (entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(2).getItem() : ItemStack.EMPTY).copy();
						// Slots 2 to 5 each hold exactly one item under the recipe check, so slots
						// 12 to 15 receive single items.
						_setstack.setCount(getAmountInGUISlot(entity, 2));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(12).getItem().copy());
						_menu.getSlots().get(12).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			if ((((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false) == true
					|| (((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(3).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? true : false) == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						ItemStack _setstack = (entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(3).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 3));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(13).getItem().copy());
						_menu.getSlots().get(13).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			if ((((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false) == true
					|| (((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(4).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? true : false) == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						ItemStack _setstack = (entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(4).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 4));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(14).getItem().copy());
						_menu.getSlots().get(14).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			if ((((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false) == true
					|| (((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(5).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? true : false) == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						ItemStack _setstack = (entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(5).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 5));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(15).getItem().copy());
						_menu.getSlots().get(15).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			if ((((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false) == true
					|| (((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(6).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? true : false) == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						ItemStack _setstack = (entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(6).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 6));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(16).getItem().copy());
						_menu.getSlots().get(16).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			if ((((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
					.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:ben_ming_gu")))) != 0) ? true : false) == true
					|| (((entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(7).getItem() : ItemStack.EMPTY).getEnchantmentLevel(world.registryAccess().lookupOrThrow(Registries.ENCHANTMENT)
							.getOrThrow(ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.parse("veldenia:lian_gu_shi_bao_liu")))) != 0) ? true : false) == true) {
				if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
					{
						ItemStack _setstack = (entity instanceof Player _plrSlotHas && _plrSlotHas.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuSlot ? _menuSlot.getSlots().get(7).getItem() : ItemStack.EMPTY).copy();
						_setstack.setCount(getAmountInGUISlot(entity, 7));
						_player.getInventory().placeItemBackInInventory(_menu.getSlots().get(17).getItem().copy());
						_menu.getSlots().get(17).set(_setstack);
						_player.containerMenu.broadcastChanges();
					}
				}
			}
			// Consume the ingredient slots
			if (entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu) {
				{
					// Clearing must come after all the copies to slots 10-17 above, because those
					// copies read slots 0-7; doing it first would copy empty stacks. Slot 8 is not
					// cleared, so the recipe item stays in the menu.
					ItemStack _setstack = ItemStack.EMPTY;
					_menu.getSlots().get(0).set(_setstack);
				}
				{
					ItemStack _setstack = ItemStack.EMPTY;
					_menu.getSlots().get(1).set(_setstack);
				}
				{
					ItemStack _setstack = ItemStack.EMPTY;
					_menu.getSlots().get(2).set(_setstack);
				}
				{
					ItemStack _setstack = ItemStack.EMPTY;
					_menu.getSlots().get(3).set(_setstack);
				}
				{
					ItemStack _setstack = ItemStack.EMPTY;
					_menu.getSlots().get(4).set(_setstack);
				}
				{
					ItemStack _setstack = ItemStack.EMPTY;
					_menu.getSlots().get(5).set(_setstack);
				}
				{
					ItemStack _setstack = ItemStack.EMPTY;
					_menu.getSlots().get(6).set(_setstack);
				}
				{
					ItemStack _setstack = ItemStack.EMPTY;
					_menu.getSlots().get(7).set(_setstack);
				}
				// A single broadcast pushes all eight cleared slots to the client at once.
				_player.containerMenu.broadcastChanges();
			}
			{
				// Each variable write fetches the attachment and calls markSyncDirty, so the new
				// value is flagged for syncing to the client.
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				_vars.LianGuJinDu = 0.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// LianGuJinDu and lg_ke are both reset to 0.0 on every successful craft, whatever
				// they held before.
				_vars.lg_ke = 0.0;
				_vars.markSyncDirty();
			}
			{
				VeldeniaModVariables.PlayerVariables _vars = entity.getData(VeldeniaModVariables.PLAYER_VARIABLES);
				// GuFang is given the fixed value 9.0 on every successful craft.
				_vars.GuFang = 9.0;
				_vars.markSyncDirty();
			}
			{
				// LianGu is written last. Once it is true, the guard at the top of execute rejects
				// further calls, so the ingredients cannot be consumed again until other code
				// clears the flag.
				boolean _setval = true;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).LianGu = _setval;
				entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).markSyncDirty();
			}
		}
	}

	/**
	 * Returns the count of the stack in slot sltid of the player's open MenuAccessor menu. It
	 * returns 0 when the entity is not a player or the menu is another type.
	 */
	private static int getAmountInGUISlot(Entity entity, int sltid) {
		if (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor) {
			// An empty slot gives ItemStack.EMPTY with count 0, which is what the recipe check on
			// slots 6 and 7 relies on.
			ItemStack stack = _menuAccessor.getSlots().get(sltid).getItem();
			if (null != stack)
				return stack.getCount();
		}
		// This fallback also makes the recipe check fail for any entity that is not a player,
		// because stone needs exactly 5.
		return 0;
	}
}
