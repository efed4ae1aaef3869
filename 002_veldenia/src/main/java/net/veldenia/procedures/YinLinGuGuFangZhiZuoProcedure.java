/*
 * Turns a blank recipe item into a YIN_LIN_GU_GU_FANG when the player's open menu shows the
 * expected layout. Menu slots 0 to 7 are matched by item type only against the ingredient order
 * and two empty slots. On a match, one KONG_BAI_GU_FANG is removed from the player, the new item
 * is given, and the menu is closed.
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

public class YinLinGuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A non-player entity, or a menu that is not a MenuAccessor, reads EMPTY for slot 0, which
		// does not match YU_LIN_GU, so the rest is skipped. Only item types are compared, and the
		// matched slot contents are not removed here.
		if ((((entity instanceof Player _plr0
				? (_plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor
						? accessor.getSlots().get(0).getItem()
						: ItemStack.EMPTY)
				: ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.YU_LIN_GU.get())
				&& ((entity instanceof Player _plr1
						? (_plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor
								? accessor.getSlots().get(1).getItem()
								: ItemStack.EMPTY)
						: ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.Y_YIN_SHI_GU.get())
				&& ((entity instanceof Player _plr2
						? (_plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor
								? accessor.getSlots().get(2).getItem()
								: ItemStack.EMPTY)
						: ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.Y_YIN_SHI_GU.get())
				&& ((entity instanceof Player _plr3
						? (_plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor
								? accessor.getSlots().get(3).getItem()
								: ItemStack.EMPTY)
						: ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
				&& ((entity instanceof Player _plr4
						? (_plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor
								? accessor.getSlots().get(4).getItem()
								: ItemStack.EMPTY)
						: ItemStack.EMPTY)
						.getItem() == VeldeniaModBlocks.XU_YING_HUA.get().asItem())
				&& ((entity instanceof Player _plr5
						? (_plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor
								? accessor.getSlots().get(5).getItem()
								: ItemStack.EMPTY)
						: ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GU_CAI_XU_YING_HUA_BAN.get())
				&& ((entity instanceof Player _plr6
						? (_plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor
								? accessor.getSlots().get(6).getItem()
								: ItemStack.EMPTY)
						: ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem())
				&& ((entity instanceof Player _plr7 ? (_plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor accessor ? accessor.getSlots().get(7).getItem() : ItemStack.EMPTY) : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem()))) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// clearOrCountMatchingItems with a limit of 1 removes at most one
				// KONG_BAI_GU_FANG, looking in the inventory and the player's crafting grid, and
				// returns how many it removed. A result of 0 means the player had none, so the
				// method returns before giving anything or closing the menu.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.YIN_LIN_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer puts the item in the inventory and drops it in the world if it
				// does not fit.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The menu is closed only after a successful craft; a failed slot match leaves it
			// open.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
