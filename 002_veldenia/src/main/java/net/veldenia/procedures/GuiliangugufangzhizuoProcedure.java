/*
 * Turns a filled menu into a reward item. When the player's open menu is a
 * VeldeniaModMenus.MenuAccessor whose slots 0 to 7 hold the expected item types, it takes one
 * KONG_BAI_GU_FANG from the player as the cost, gives one GUILIANGUGUFANG, and closes the menu. If
 * any check fails, the call ends with no change.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class GuiliangugufangzhizuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each operand reads the open menu again. For a non-player, or for a menu that isn't a
		// MenuAccessor, it yields ItemStack.EMPTY, whose item is AIR, so the test fails. Only item
		// types are compared, so a slot holding 3 ERZHUANHUNPO passes the same as a slot holding
		// 1.
		if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor0 ? _menuAccessor0.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DAHUNGU.get()
				&& (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor1 ? _menuAccessor1.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUIJIAOGU.get()
				&& (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor2 ? _menuAccessor2.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUIJIAOGU.get()
				&& (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor3 ? _menuAccessor3.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.FANRENHUNPO.get()
				&& (entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor4 ? _menuAccessor4.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.ERZHUANHUNPO.get()
				&& (entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor5 ? _menuAccessor5.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.GUI_LIAN_KUI.get().asItem()
				&& (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor6 ? _menuAccessor6.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUNHUNPO.get()
				&& (entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuAccessor7 ? _menuAccessor7.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YIZHUANHUNPO.get()) {
			// The cost is taken before the reward, so a player without KONG_BAI_GU_FANG gets
			// nothing and the menu stays open.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// Removes at most one KONG_BAI_GU_FANG from the inventory or its 2x2 crafting
				// grid. The reward is given only when one was removed.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUILIANGUGUFANG.get()).copy();
				_setstack.setCount(1);
				// If the inventory is full, the stack is dropped at the player's position.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// Closing comes last, so it is skipped when the early return above fires.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
