/*
 * Crafts one CHOU_PI_FEI_CHONG_GU_FANG from the open mod menu when slots 0 to 4 hold one specific
 * ingredient each and slots 5 to 7 are empty. It first removes one KONG_BAI_GU_FANG from the
 * player's inventory. If none can be taken, it stops before giving anything. Otherwise it gives
 * the product and closes the menu. Only the item type in each slot is compared, and nothing in
 * slots 0 to 7 is taken or changed here.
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

public class ChouPiFeiChongGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each slot is read through MenuAccessor, and anything that is not a Player with such a
		// menu reads as ItemStack.EMPTY. That means a non-player never passes, because slot 0 must
		// hold CHOU_PI_GU. An empty slot's item compares equal to Blocks.AIR.asItem(), so the last
		// three tests require slots 5 to 7 to be empty, and stack counts are never checked.
		if (((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(0).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == VeldeniaModItems.CHOU_PI_GU.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Items.FERMENTED_SPIDER_EYE
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == VeldeniaModBlocks.LAN_DU_CAO.get().asItem()
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == VeldeniaModBlocks.CHOU_YING_CAO.get().asItem()
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor ? ((VeldeniaModMenus.MenuAccessor) _plr.containerMenu).getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// The call removes at most one matching item, also searching the crafting grid,
				// and returns how many it removed. A result of 0 means the player had no
				// KONG_BAI_GU_FANG, so the method returns before anything is given.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				// The fresh stack is copied and set to 1. giveItemToPlayer puts it into the
				// inventory, or drops it near the player when there is no room.
				ItemStack setstack = (new ItemStack(VeldeniaModItems.CHOU_PI_FEI_CHONG_GU_FANG.get())).copy();
				setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, setstack);
			}
			// The menu closes only after both the removal and the give have happened, so a failed
			// removal leaves the menu open.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
