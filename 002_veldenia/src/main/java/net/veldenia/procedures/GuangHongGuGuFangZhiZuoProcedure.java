/*
 * Checks whether the player's open mod menu holds a fixed sequence of items in slots 0 to 7. If
 * so, it trades one KONG_BAI_GU_FANG from the player's inventory for one GUANG_HONG_GU_GU_FANG,
 * then closes the menu. Any failure along the way ends the call without changes: a non-player
 * entity, a wrong menu type, a wrong item, or no KONG_BAI_GU_FANG to take.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class GuangHongGuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		// A null entity returns at once. The condition below compares item types only, not counts,
		// and the && chain stops at the first mismatch. A non-player, or a menu that is not a
		// MenuAccessor, yields ItemStack.EMPTY, whose air item matches none of the expected items.
		if (entity == null)
			return;
		// The open menu's first eight slots must hold the recipe ingredients in order
		if ((entity instanceof Player _plrSlotItem0 && _plrSlotItem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XUAN_FENG_LUN_GU.get()
				&& (entity instanceof Player _plrSlotItem1 && _plrSlotItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHAN_GUANG_GU.get()
				&& (entity instanceof Player _plrSlotItem2 && _plrSlotItem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIAOGUANGGU.get()
				&& (entity instanceof Player _plrSlotItem3 && _plrSlotItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3 ? _menu3.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plrSlotItem4 && _plrSlotItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4 ? _menu4.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Items.END_CRYSTAL
				&& (entity instanceof Player _plrSlotItem5 && _plrSlotItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5 ? _menu5.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Items.GLOWSTONE_DUST
				&& (entity instanceof Player _plrSlotItem6 && _plrSlotItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6 ? _menu6.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XINGXINGSHI.get()
				&& (entity instanceof Player _plrSlotItem7 && _plrSlotItem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7 ? _menu7.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()

		) {
			if (entity instanceof Player _player) {
				// Takes at most one KONG_BAI_GU_FANG from the inventory and the 2x2 crafting grid.
				// The result below is given only when one was found.
				if (_player.getInventory().clearOrCountMatchingItems(p -> new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get()).getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				// The reward is created only after the removal above took an item.
				// giveItemToPlayer puts it into the inventory and drops it at the player when it
				// does not fit.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUANG_HONG_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// This is reached only on the success path, because the early return above skips it
			// when no KONG_BAI_GU_FANG was taken.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
