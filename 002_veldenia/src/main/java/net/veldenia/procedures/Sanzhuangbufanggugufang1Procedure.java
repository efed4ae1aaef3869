/*
 * Turns a recipe laid out in an open menu into a reward item. It works only when slots 0 to 7 of
 * the player's current menu hold one specific item each. When they do, one KONG_BAI_GU_FANG is
 * taken from the player as the cost, and a SANZHUANGBUFANGGUGUFANG is handed over. The menu is
 * then closed. The steps run in a set order: the check, then the removal, then the reward, then
 * the close.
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

public class Sanzhuangbufanggugufang1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each slot read gives an empty stack when the entity is not a player or the open menu is
		// not a MenuAccessor. None of the expected items is air, so in those cases the whole check
		// fails. Only the item type is compared, never the stack count. Slots 3, 6 and 7 all need
		// GUCAIYUANSHI. None of the eight menu items is consumed by this method.
		if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mf0 ? _mf0.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BUFENGGU.get()
				&& (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mf1 ? _mf1.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModBlocks.MA_TI_CAO.get().asItem()
				&& (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mf2 ? _mf2.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.SHULKER_BOX.asItem()
				&& (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mf3 ? _mf3.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mf4 ? _mf4.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GUCAIYIQIFENG.get()
				&& (entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mf5 ? _mf5.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Items.BREEZE_ROD
				&& (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mf6 ? _mf6.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mf7 ? _mf7.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// Removes at most one matching item from the inventory and crafting grid. The
				// reward below is given only if one was found.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			// giveItemToPlayer adds the stack to the inventory, and drops it at the player when it
			// does not fit. This is reached only after the removal above succeeded.
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack((VeldeniaModItems.SANZHUANGBUFANGGUGUFANG.get())).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// Closing happens only on success. A failed check or a missing KONG_BAI_GU_FANG leaves
			// the menu open.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
