/*
 * Checks the item types in the first eight slots of the player's open menu against a fixed
 * pattern. On a match it trades one blank recipe item from the player for one
 * ERZHUANHUPEIGUGUFANG, then closes the menu. Slots are read through the MenuAccessor view of the
 * open container, and only item types are compared, not stack counts. The take step must succeed
 * before the give step runs, because it returns early when no blank recipe is found.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class Erzhuanhupeigugufang1Procedure {
	// When the open menu holds the matching ingredients, swaps a blank recipe for the finished one
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each slot read falls back to ItemStack.EMPTY, whose item is air, when the entity is not
		// a player or the open menu is not a MenuAccessor. Slot 0 then fails the first comparison,
		// so non-players never reach the exchange. Slots 6 and 7 must be empty for a match.
		if (((entity instanceof Player _plr
				? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal ? _mal.getSlots().get(0).getItem() : ItemStack.EMPTY
				: ItemStack.EMPTY)).getItem() == VeldeniaModItems.FULIAN_GU.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal ? _mal.getSlots().get(1).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
						.getItem() == VeldeniaModItems.SHENGLIAN_GU.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal ? _mal.getSlots().get(2).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
						.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal ? _mal.getSlots().get(3).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
						.getItem() == VeldeniaModItems.LUPI.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal ? _mal.getSlots().get(4).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
						.getItem() == VeldeniaModItems.LUJIAO.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal ? _mal.getSlots().get(5).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
						.getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal ? _mal.getSlots().get(6).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
						.getItem() == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mal ? _mal.getSlots().get(7).getItem() : ItemStack.EMPTY : ItemStack.EMPTY))
						.getItem() == Blocks.AIR.asItem()) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// Removes at most one blank recipe from the inventory and crafting grid. If none
				// is found, nothing is given.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				// giveItemToPlayer puts the recipe in the inventory, or drops it near the player
				// when there is no room.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANHUPEIGUGUFANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The menu is closed only after a match and a completed exchange, since the early
			// return above skips this when no blank recipe was taken.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
