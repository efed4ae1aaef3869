/*
 * Turns ingredients laid out in the player's open mod menu into one crafted item. It compares only
 * the item types in slots 0 to 7, takes one KONG_BAI_GU_FANG from the inventory as the cost, gives
 * the result and closes the menu. Nothing happens if the layout does not match or no such item is
 * found.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class Erzhuanshengliangugufang1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A slot read falls back to ItemStack.EMPTY, whose item is air, when the entity is not a
		// player or the menu is not a MenuAccessor. Slot 0 then fails, because it must hold
		// SHENGLIAN_GU. Counts are ignored, and slots 6 and 7 must be empty.
		if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnI0 ? _mnI0.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == new ItemStack(VeldeniaModItems.SHENGLIAN_GU.get()).getItem()
				&& (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnI1 ? _mnI1.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == new ItemStack(VeldeniaModItems.SHENGLIAN_GU.get()).getItem()
				&& (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnI2 ? _mnI2.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).getItem()
				&& (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnI3 ? _mnI3.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == new ItemStack(VeldeniaModItems.JINFENG.get()).getItem()
				&& (entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnI4 ? _mnI4.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == new ItemStack(VeldeniaModItems.LUROU.get()).getItem()
				&& (entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnI5 ? _mnI5.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).getItem()
				&& (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnI6 ? _mnI6.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == new ItemStack(Blocks.AIR).getItem()
				&& (entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mnI7 ? _mnI7.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == new ItemStack(Blocks.AIR).getItem()) {
			{
				if (entity instanceof Player _player) {
					ItemStack _stkSrc = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
					// Removes up to one matching item and returns how many were removed. A result
					// of 0 returns before any reward, so nothing is handed out unpaid.
					if (_player.getInventory().clearOrCountMatchingItems(p -> _stkSrc.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
						return;
				}
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANSHENGLIANGUGUFANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer drops whatever does not fit, so a full inventory does not lose
				// the result. The menu slots are only read here, not emptied.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
