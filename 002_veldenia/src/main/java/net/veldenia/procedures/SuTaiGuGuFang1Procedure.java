/*
 * Acts as a crafting step run from an open mod menu. It checks the item types in menu slots 0 to 7
 * against a fixed pattern and, on a match, swaps one KONG_BAI_GU_FANG from the player for one
 * SU_TAI_GU_GU_FANG. It then closes the menu. Only item types are compared, never counts.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class SuTaiGuGuFang1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Slots 0 to 3 must hold ZHOUWENHUA, GUCAIYUANSHI, ZHOUWENHUA and SHE_DU_1, and slots 4 to
		// 7 must be empty (air). A non-player entity, or a player whose open menu is not a
		// MenuAccessor, reads every slot as empty.
		if ((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0
				? _menu0.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModBlocks.ZHOUWENHUA.get().asItem()
				&& (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1
						? _menu1.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2
						? _menu2.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModBlocks.ZHOUWENHUA.get().asItem()
				&& (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3
						? _menu3.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.SHE_DU_1.get()
				&& (entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4
						? _menu4.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5
						? _menu5.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6
						? _menu6.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7
						? _menu7.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// Removes at most one matching item from the inventory or the inventory crafting
				// grid. If the count removed is 0, the player had none and nothing is given.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SU_TAI_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				// If the inventory is full, giveItemToPlayer drops the item in the world instead
				// of losing it.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// Closing happens only after a successful match and exchange. A failed check leaves
			// the menu open.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
