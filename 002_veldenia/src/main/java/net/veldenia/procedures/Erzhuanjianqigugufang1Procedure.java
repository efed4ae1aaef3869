/*
 * Checks the eight visible slots of the player's open mod menu for one exact arrangement of items
 * and, on a match, swaps one blank recipe item in the player's inventory for a finished one. The
 * trade only goes ahead if the blank can be removed first, and the menu is then closed.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class Erzhuanjianqigugufang1Procedure {
	/**
	 * The entity is expected to be the player who has the menu open. For any other entity, or a
	 * menu without MenuAccessor, each slot reads as ItemStack.EMPTY.
	 */
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Every slot is compared by item type only, so stack counts and extra data are ignored.
		// Slots 2 and 6 must both hold GUCAIYUANSHI, slots 0 and 1 must both hold JIANYING_GU_1,
		// and slot 7 must be empty, since an empty stack reports AIR as its item. The menu slots
		// are only read here.
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIANYING_GU_1.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIANYING_GU_1.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIAN_QI_GU_1.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Items.GOLDEN_SWORD
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_CAI_CHI_LIAN_JIN.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// Removes at most one KONG_BAI_GU_FANG from the inventory and crafting grid and
				// returns how many were removed. A result of 0 means none was found, so the method
				// stops before granting anything and leaves the menu open.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				// Granted only after the blank has been consumed. giveItemToPlayer drops the stack
				// in the world when the inventory has no room.
				ItemStack setStack = new ItemStack(VeldeniaModItems.ERZHUANJIANQIGUGUFANG.get()).copy();
				setStack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, setStack);
			}
			// Closing the menu happens last, after the exchange has completed.
			if (entity instanceof Player player)
				player.closeContainer();
		}
	}
}
