/*
 * Checks that an open mod menu holds four specific items in slots 0 to 3 with slots 4 to 7 empty.
 * If so, it uses up one KONG_BAI_GU_FANG from the player's inventory, gives back one
 * YU_YING_GU_1_GU_FANG and closes the menu. A player with no KONG_BAI_GU_FANG gets nothing and the
 * menu stays open.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class YuYingGu1GuFang1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// An empty slot's stack reports Blocks.AIR.asItem(), so slots 4 to 7 must be empty. A
		// non-player, or a menu that is not a MenuAccessor, yields ItemStack.EMPTY for every slot,
		// so slot 0 reports AIR rather than YING_YU_1.
		if (((((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.YING_YU_1.get())
				&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIXIANXUE.get())
				&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
				&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.YING_DAN_1.get())
				&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
				&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
				&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem())
				&& (((entity instanceof Player _player && _player.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu ? _menu.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()))) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// Removes at most one KONG_BAI_GU_FANG from the inventory. The output below is
				// given only when one was found, and the menu slots are not consumed here.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				// The count is forced to exactly one, whatever the stack was created with.
				ItemStack setstack = new ItemStack(VeldeniaModItems.YU_YING_GU_1_GU_FANG.get()).copy();
				setstack.setCount(1);
				// giveItemToPlayer puts the stack into the inventory, or drops it in the world
				// when there is no room.
				ItemHandlerHelper.giveItemToPlayer(_player, setstack);
			}
			// The container is closed only after the item has been given, which also ends this
			// crafting attempt.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
