/*
 * Turns a matching ingredient pattern in the player's open menu into a written recipe item. When
 * slots 0 to 7 of a VeldeniaModMenus.MenuAccessor menu hold the expected items, one
 * KONG_BAI_GU_FANG is taken from the player's inventory. If that removal succeeds, one
 * DINGGU_2GUFANG is given, and the menu is then closed.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class Dinggu2gufang1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Only item types are compared, not counts. Slots 0 and 1 must both hold DING_GU, slot 2
		// GUCAIYUANSHI, slot 3 JINFENG and slot 4 LUPI, and slots 5 to 7 must be empty, since an
		// empty stack reports air as its item. Without a MenuAccessor menu every read is the empty
		// stack, so slot 0 fails the check.
		if ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor
				? menuAccessor.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DING_GU.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DING_GU.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JINFENG.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LUPI.get()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor menuAccessor ? menuAccessor.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			// Consume one blank recipe and hand out the written one
			int _removed = 0;
			{
				if (entity instanceof Player player) {
					// At most one KONG_BAI_GU_FANG is removed. The written recipe is given only
					// if one was found.
					ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
					// With a limit of 1, clearOrCountMatchingItems removes 0 or 1 matching items
					// and returns that number. The crafting grid of the player's inventory menu is
					// searched as well.
					_removed = player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, player.inventoryMenu.getCraftSlots());
				}
			}
			{
				if (_removed > 0 && entity instanceof Player player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.DINGGU_2GUFANG.get()).copy();
					_setstack.setCount(1);
					ItemHandlerHelper.giveItemToPlayer(player, _setstack);
				}
			}
			// The menu closes whenever the pattern matched, even when no blank recipe was found.
			// The items in slots 0 to 7 are not consumed here.
			if (entity instanceof Player player)
				player.closeContainer();
		}
	}
}
