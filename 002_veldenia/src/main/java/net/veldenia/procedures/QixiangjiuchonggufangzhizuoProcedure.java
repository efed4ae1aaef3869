/*
 * Turns one KONG_BAI_GU_FANG from a player's inventory into one QIXIANGJIUCHONGGUFANG, then closes
 * the menu. This happens only while the player's open menu is a VeldeniaModMenus.MenuAccessor
 * whose slots 0 to 7 hold SI_WEI_JIU_CHONG followed by red, orange, yellow, green, cyan, blue and
 * purple dye.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class QixiangjiuchonggufangzhizuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each slot lookup falls back to ItemStack.EMPTY when the entity is not a player or the
		// menu is of another type, and an empty stack's item matches none of these, so the check
		// fails. Only item types are compared; stack sizes and components are ignored.
		if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0
				? _menu0.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.SI_WEI_JIU_CHONG.get()
				&& (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem() == Items.RED_DYE
				&& (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getItem() == Items.ORANGE_DYE
				&& (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3 ? _menu3.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getItem() == Items.YELLOW_DYE
				&& (entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4 ? _menu4.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getItem() == Items.GREEN_DYE
				&& (entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5 ? _menu5.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getItem() == Items.CYAN_DYE
				&& (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6 ? _menu6.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getItem() == Items.BLUE_DYE
				&& (entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7 ? _menu7.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getItem() == Items.PURPLE_DYE) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// The match is by item type alone and also searches the crafting grid; a result of
				// 0 means none was found, so the method stops before giving anything or closing
				// the menu.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.QIXIANGJIUCHONGGUFANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer drops into the world whatever does not fit, so a full inventory
				// does not lose the result.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
