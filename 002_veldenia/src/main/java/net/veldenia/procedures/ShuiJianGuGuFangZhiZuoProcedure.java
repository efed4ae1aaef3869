/*
 * Crafts one SHUIJIANGUGUFANG item from a custom menu when the player's open menu holds a water
 * bucket, GUCAIYUANSHI, HUI_CHAO_HUA and SHANGYOUHUA in slots 0-3 and nothing in slots 4-7. If the
 * entity is not a player, or the open menu is not a MenuAccessor, every slot reads as an empty
 * stack, so the recipe check fails and nothing happens. Once the check passes, the code takes one
 * KONG_BAI_GU_FANG from the player, hands over the product and closes the menu, in that order.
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

public class ShuiJianGuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Recipe: the four ingredients in slots 0-3, slots 4-7 must stay empty
		if ((entity instanceof Player _plrCldSlt001 && _plrCldSlt001.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt001
				? _mCldSlt001.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == Items.WATER_BUCKET
				&& (entity instanceof Player _plrCldSlt002 && _plrCldSlt002.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt002
						? _mCldSlt002.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plrCldSlt003 && _plrCldSlt003.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt003
						? _mCldSlt003.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModBlocks.HUI_CHAO_HUA.get().asItem()
				&& (entity instanceof Player _plrCldSlt004 && _plrCldSlt004.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt004
						? _mCldSlt004.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModBlocks.SHANGYOUHUA.get().asItem()
				&& (entity instanceof Player _plrCldSlt005 && _plrCldSlt005.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt005
						? _mCldSlt005.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plrCldSlt006 && _plrCldSlt006.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt006
						? _mCldSlt006.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plrCldSlt007 && _plrCldSlt007.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt007
						? _mCldSlt007.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plrCldSlt008 && _plrCldSlt008.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mCldSlt008
						? _mCldSlt008.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// clearOrCountMatchingItems with a limit of 1 removes at most one matching item from
			// the inventory and the player's own crafting grid, and returns how many it removed. A
			// result of 0 means the player had no KONG_BAI_GU_FANG, so the method returns before
			// any product is given.
			if (entity instanceof Player _player) {
				ItemStack _setval = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				if (_player.getInventory().clearOrCountMatchingItems(p -> _setval.getItem() == p.getItem(), 1,
						_player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				// giveItemToPlayer places the single product in the inventory and drops it in the
				// world if it does not fit.
				ItemStack _setval = new ItemStack(VeldeniaModItems.SHUIJIANGUGUFANG.get()).copy();
				_setval.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setval);
			}
			// Closing the menu after a successful craft ends the session.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
