/*
 * Checks a fixed eight-slot pattern in the player's open mod menu. When the pattern matches, it
 * trades one KONG_BAI_GU_FANG from the inventory for one SHENGLIAN_GU_1_GU_FANG and then closes
 * the menu. Slots 0 to 3 must hold charcoal, paper, GUCAIYUANSHI and GUCAIXIANXUE in that order,
 * and slots 4 to 7 must be empty.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class Shengliangugufang1Procedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Only item types are compared, so stack counts don't matter. An empty slot reports air,
		// which is what slots 4 to 7 are tested against. A non-player entity, or a menu that is
		// not a MenuAccessor, yields an empty stack for every slot and so fails the charcoal test.
		if (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _managr
				? _managr.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem()) == Items.CHARCOAL
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _managr
						? _managr.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem()) == Items.PAPER
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _managmenu
						? _managmenu.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem()) == VeldeniaModItems.GUCAIYUANSHI.get()
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _managmenu
						? _managmenu.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem()) == VeldeniaModItems.GUCAIXIANXUE.get()
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _managmenu
						? _managmenu.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem()) == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _managmenu
						? _managmenu.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem()) == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _managmenu
						? _managmenu.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem()) == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _managmenu
						? _managmenu.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem()) == Blocks.AIR.asItem()) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// clearOrCountMatchingItems returns how many items it removed. A result of 0 means
				// the player had no blank, so nothing is given and the menu stays open.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player player) {
				var toGive = new ItemStack(VeldeniaModItems.SHENGLIAN_GU_1_GU_FANG.get()).copy();
				toGive.setCount(1);
				// giveItemToPlayer drops the stack at the player when it doesn't fit in the
				// inventory.
				ItemHandlerHelper.giveItemToPlayer(player, toGive);
			}
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
