/*
 * Turns a blank item in the player's inventory into a finished one when the open menu holds a
 * required item layout. The check reads menu slots 0 to 7 and compares item types only. If they
 * all match, one KONG_BAI_GU_FANG is taken from the inventory, one HUNFEIGUGUFANG is given, and
 * the menu is closed. The menu's own items are only inspected and stay where they are.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class HunfeigugufangzhizuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Any entity that is not a player, or a player whose open menu is not a MenuAccessor,
		// reads ItemStack.EMPTY, whose item is air. The first test against XIAO_HUN_GU then fails
		// and nothing happens. Counts are not checked, so one ghast tear satisfies slot 1 just as
		// a full stack does. Slot 7 must hold nothing, because only an empty stack reports the air
		// item.
		if (((entity instanceof Player _plrCldRem0 && _plrCldRem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem
				? _mCldRem.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.XIAO_HUN_GU.get())
				&& ((entity instanceof Player _plrCldRem1 && _plrCldRem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem
						? _mCldRem.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == Items.GHAST_TEAR)
				&& ((entity instanceof Player _plrCldRem2 && _plrCldRem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem
						? _mCldRem.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == Items.FEATHER)
				&& ((entity instanceof Player _plrCldRem3 && _plrCldRem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem
						? _mCldRem.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
				&& ((entity instanceof Player _plrCldRem4 && _plrCldRem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem
						? _mCldRem.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModBlocks.GUI_LIAN_KUI.get()
								.asItem())
				&& ((entity instanceof Player _plrCldRem5 && _plrCldRem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem
						? _mCldRem.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.FANRENHUNPO.get())
				&& ((entity instanceof Player _plrCldRem6 && _plrCldRem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem
						? _mCldRem.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.SOUL_SAND.asItem())
				&& ((entity instanceof Player _plrCldRem7 && _plrCldRem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldRem
						? _mCldRem.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// Removes at most one matching item, also searching the player's crafting grid,
				// and returns how many were removed. A result of 0 means the player has no blank,
				// so the method returns before anything is given or the menu is closed.
				if (_player.getInventory()
						.clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1,
								_player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			// giveItemToPlayer puts the result into the inventory and drops it at the player when
			// there is no room.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HUNFEIGUGUFANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// Closing the container comes last, so the menu shuts only after the exchange
			// succeeded. The early return above leaves it open when no blank was found.
			if (entity instanceof Player _player) {
				_player.closeContainer();
			}
		}
	}
}
