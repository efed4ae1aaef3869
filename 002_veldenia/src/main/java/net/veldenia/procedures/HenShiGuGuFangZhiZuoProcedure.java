/*
 * Crafts one HEN_SHI_GU_GU_FANG for a player whose open menu holds a required set of items. Slots
 * 0 to 4 must hold Y_YIN_SHI_GU, SHI_PI_GU, the XU_YING_HUA block item, GUCAIYUANSHI and an
 * emerald, and slots 5 to 7 must be empty; only item types are compared. One KONG_BAI_GU_FANG is
 * then taken from the inventory, the result is given and the menu is closed.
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

public class HenShiGuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A non-player, or a menu that is not a MenuAccessor, reads as the empty stack, whose item
		// is air, so the slot-0 test fails and nothing happens. An empty slot also reads as air,
		// which is how slots 5 to 7 pass.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(0).getItem() : ItemStack.EMPTY)
				.getItem() == VeldeniaModItems.Y_YIN_SHI_GU.get())
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(1).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.SHI_PI_GU.get())
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(2).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModBlocks.XU_YING_HUA.get().asItem())
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(3).getItem() : ItemStack.EMPTY)
						.getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(4).getItem() : ItemStack.EMPTY)
						.getItem() == Items.EMERALD)
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(5).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem())
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(6).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem())
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mp ? _mp.getSlots().get(7).getItem() : ItemStack.EMPTY)
						.getItem() == Blocks.AIR.asItem())) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// clearOrCountMatchingItems removes at most one matching item, also searching the
				// crafting grid, and returns how many it removed. A result of 0 means the player
				// had none, so the method stops before anything is given.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HEN_SHI_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				// The menu's slot contents are not consumed by this method; only the blank item
				// paid above is removed.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
