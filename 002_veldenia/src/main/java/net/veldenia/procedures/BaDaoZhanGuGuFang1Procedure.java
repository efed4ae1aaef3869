/*
 * Acts as a recipe check for the open menu. When slots 0 to 7 hold the listed items, it takes one
 * KONG_BAI_GU_FANG from the player, gives one BA_DAO_ZHAN_GU_GU_FANG and closes the menu. Slot
 * contents are compared by item type only and are not removed here. The blank item is taken before
 * the reward is given, so a player without one gets nothing.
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

public class BaDaoZhanGuGuFang1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each lookup falls back to an empty stack when the entity is not a Player or the open
		// menu is not a MenuAccessor. An empty stack matches none of the listed items, so the
		// whole test fails then. The expected layout is iron ingot, gold ingot, iron ingot,
		// GUCAIYUANSHI, SHAN_GUANG_GU, iron block, GUCAIYUANSHI, GUCAIYUANSHI, and stack counts
		// are ignored.
		if ((((((((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == Items.IRON_INGOT)
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == Items.GOLD_INGOT))
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == Items.IRON_INGOT))
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()))
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHAN_GUANG_GU.get()))
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.IRON_BLOCK.asItem()))
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()))
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma ? _ma.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// clearOrCountMatchingItems removes at most one matching item and returns how many
				// it removed. A result of 0 means the player had none, and returning here skips
				// the reward and leaves the menu open.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.BA_DAO_ZHAN_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The menu is closed only after the reward has been handed over.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
