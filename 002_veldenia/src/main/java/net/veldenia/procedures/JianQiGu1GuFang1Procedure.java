/*
 * Exchanges one KONG_BAI_GU_FANG for one JIAN_QI_GU_1_GU_FANG. The open mod menu must hold a
 * wooden sword, an iron ingot, GUCAIYUANSHI and GU_CAI_CHI_LIAN_JIN in slots 0 to 3, with slots 4
 * to 7 empty. The menu items are only checked, not consumed, and the menu closes after the item is
 * given.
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

public class JianQiGu1GuFang1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Items.WOODEN_SWORD
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Items.IRON_INGOT
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GU_CAI_CHI_LIAN_JIN.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == (Blocks.AIR).asItem()
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == (Blocks.AIR).asItem()
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == (Blocks.AIR).asItem()
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi ? _mi.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == (Blocks.AIR).asItem())) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack((VeldeniaModItems.KONG_BAI_GU_FANG.get()));
				// Removes at most one KONG_BAI_GU_FANG, searching the inventory and the player's
				// crafting grid. The call returns the number removed, so 0 means the player had
				// none. In that case the method stops before giving anything or closing the menu.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.JIAN_QI_GU_1_GU_FANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer drops at the player whatever does not fit in the inventory, so
				// the new item is not lost when the inventory is full.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
