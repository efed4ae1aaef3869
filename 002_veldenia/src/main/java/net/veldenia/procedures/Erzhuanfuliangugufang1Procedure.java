/*
 * Exchanges one blank recipe item from the player's inventory for the finished recipe item once
 * the player's open menu holds an exact pattern in its first eight slots. The slots are matched by
 * item only, so stack counts do not matter, and slots 5 to 7 must be empty. The menu slots are
 * only read through the accessor, and the player's container is closed after the exchange.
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

public class Erzhuanfuliangugufang1Procedure {
	public static void execute(Entity entity) {
		// A null entity ends the call at once. A non-player entity, or a menu without the
		// accessor, makes every slot read as ItemStack.EMPTY, so the first item check fails and
		// nothing happens.
		if (entity == null)
			return;
		// When the open menu's slots hold the recipe ingredients, trade one blank recipe for the finished one.
		if (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi0
				? _mi0.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.FULIAN_GU.get())
				&& ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi1
						? _mi1.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.FULIAN_GU.get())
				&& ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2
						? _mi2.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
				&& ((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi3
						? _mi3.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == Items.COAL)
				&& ((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi4
						? _mi4.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get())
				&& ((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi5
						? _mi5.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
				&& ((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi6
						? _mi6.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())
				&& ((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi7
						? _mi7.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())) {
			// clearOrCountMatchingItems removes at most one blank recipe, also searching the
			// crafting grid, and returns how many it removed. A result of zero means the player
			// had none, so the call stops before any reward is given.
			if (entity instanceof Player _player)
				if (_player.getInventory().clearOrCountMatchingItems(p -> new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get()).getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANFULIANGUGUFANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer puts the recipe into the inventory or, when no room is left,
				// drops it at the player.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _plr) {
				Player _player = _plr;
				// The container is closed only after the exchange, which ends this menu session.
				_player.closeContainer();
			}
		}
	}
}
