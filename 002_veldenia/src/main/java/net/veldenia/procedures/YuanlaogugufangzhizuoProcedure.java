/*
 * Crafts a YUNLAOGUGUFANG when the open menu holds GUCAIYUANSHI in slot 0, a chest in slot 1 and
 * nothing in slots 2 to 7. An empty slot reports the air item, so the comparisons with
 * Blocks.AIR.asItem() test for empty slots. An entity without such a menu reads every slot as
 * empty and fails the slot 0 test. On a match it takes one KONG_BAI_GU_FANG from the player, gives
 * the result and closes the screen, and without that item it stops before giving anything.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class YuanlaogugufangzhizuoProcedure {


	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Recipe: stone in slot 0, chest in slot 1, slots 2-7 empty
		if (((entity instanceof Player _plrCldCheck61 && _plrCldCheck61.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotTracker61
				? (_slotTracker61.getSlots().get(0)).getItem()
				: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& ((entity instanceof Player _plrCldCheck71 && _plrCldCheck71.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotTracker71
						? (_slotTracker71.getSlots().get(1)).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.CHEST.asItem()
				&& ((entity instanceof Player _plrCldCheck77 && _plrCldCheck77.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotTracker77
						? (_slotTracker77.getSlots().get(2)).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plrCldCheck83 && _plrCldCheck83.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotTracker83
						? (_slotTracker83.getSlots().get(3)).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plrCldCheck89 && _plrCldCheck89.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotTracker89
						? (_slotTracker89.getSlots().get(4)).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plrCldCheck95 && _plrCldCheck95.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotTracker95
						? (_slotTracker95.getSlots().get(5)).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plrCldCheck101 && _plrCldCheck101.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotTracker101
						? (_slotTracker101.getSlots().get(6)).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plrCldCheck107 && _plrCldCheck107.containerMenu instanceof VeldeniaModMenus.MenuAccessor _slotTracker107
						? (_slotTracker107.getSlots().get(7)).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) {
			if (entity instanceof Player _player) {
				var itemstackToRemove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// clearOrCountMatchingItems removes at most one matching item from the inventory
				// and the player's crafting grid, and returns how many it removed; 0 means the
				// player had none, so nothing is crafted.
				if (_player.getInventory().clearOrCountMatchingItems(p -> itemstackToRemove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				// Gives exactly one result; giveItemToPlayer inserts it into the inventory and
				// drops whatever does not fit.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.YUNLAOGUGUFANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player) {
				_player.closeContainer();
			}
		}
	}
}
