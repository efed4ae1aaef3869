/*
 * Turns a fixed recipe in the open menu into a ZHANYIGUGUFANG item: slots 0 to 3 must hold a book,
 * paper, a GUCAIYUANSHI item and glowstone dust, and slots 4 to 7 must be empty. When they match,
 * one KONG_BAI_GU_FANG is taken from the player's inventory, the product is given and the menu is
 * closed; if no such item is found, nothing is given and the menu stays open.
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

public class YizhuanzhanyigugufangzhizuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Slots 4 to 7 pass only when empty, since an empty stack reports the air item. For a
		// non-player, or a menu that is not a MenuAccessor, every read yields the empty stack, so
		// the book test fails and nothing happens.
		if ((entity instanceof Player _plrCldSltId0 && _plrCldSltId0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSltId ? _mCldSltId.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == Items.BOOK
				&& (entity instanceof Player _plrCldSltId1 && _plrCldSltId1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSltId ? _mCldSltId.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Items.PAPER
				&& (entity instanceof Player _plrCldSltId2 && _plrCldSltId2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSltId ? _mCldSltId.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plrCldSltId3 && _plrCldSltId3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSltId ? _mCldSltId.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Items.GLOWSTONE_DUST
				&& (entity instanceof Player _plrCldSltId4 && _plrCldSltId4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSltId ? _mCldSltId.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plrCldSltId5 && _plrCldSltId5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSltId ? _mCldSltId.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plrCldSltId6 && _plrCldSltId6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSltId ? _mCldSltId.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plrCldSltId7 && _plrCldSltId7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSltId ? _mCldSltId.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// Removes at most one matching item, also searching the inventory's crafting grid,
				// and returns how many were removed; 0 means none was held, so the method returns
				// before giving the product.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.ZHANYIGUGUFANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
