/*
 * Checks that the player's open menu holds a fixed set of items and, on a match, trades one
 * KONG_BAI_GU_FANG from the inventory for one ERZHUANYUXIONGGUGUFANG. Slots 0 to 5 must hold, in
 * order, YU_XIONG_GU, GUCAIYUANSHI, GUCAIXIANXUE, BAISHOUWANGXIONGYAN, BAI_SHOUWANGXIONGPI and
 * BAISHOUWANGXIONGYAN again, and slots 6 and 7 must be empty. The product is given and the menu
 * closed only if the removal succeeds. A null entity does nothing.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class ErhzuanyuxionggugufangzhizuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each term reads one slot's stack through the player's menu. It falls back to
		// ItemStack.EMPTY when the entity is not a player or the menu lacks the accessor. An empty
		// stack reports the air item, which is how slots 6 and 7 pass. The && chain stops at the
		// first mismatch.
		if (((entity instanceof Player _plrCldTerm1
				? _plrCldTerm1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldTerm1
						? _menuCldTerm1.getSlots().get(0).getItem()
						: ItemStack.EMPTY
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_XIONG_GU.get()
				&& (entity instanceof Player _plrCldTerm2
						? _plrCldTerm2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldTerm2
								? _menuCldTerm2.getSlots().get(1).getItem()
								: ItemStack.EMPTY
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (entity instanceof Player _plrCldTerm3
						? _plrCldTerm3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldTerm3
								? _menuCldTerm3.getSlots().get(2).getItem()
								: ItemStack.EMPTY
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()
				&& (entity instanceof Player _plrCldTerm4
						? _plrCldTerm4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldTerm4
								? _menuCldTerm4.getSlots().get(3).getItem()
								: ItemStack.EMPTY
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.BAISHOUWANGXIONGYAN.get()
				&& (entity instanceof Player _plrCldTerm5
						? _plrCldTerm5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldTerm5
								? _menuCldTerm5.getSlots().get(4).getItem()
								: ItemStack.EMPTY
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.BAI_SHOUWANGXIONGPI.get()
				&& (entity instanceof Player _plrCldTerm6
						? _plrCldTerm6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldTerm6
								? _menuCldTerm6.getSlots().get(5).getItem()
								: ItemStack.EMPTY
						: ItemStack.EMPTY).getItem() == VeldeniaModItems.BAISHOUWANGXIONGYAN.get()
				&& (entity instanceof Player _plrCldTerm7
						? _plrCldTerm7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldTerm7
								? _menuCldTerm7.getSlots().get(6).getItem()
								: ItemStack.EMPTY
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plrCldTerm8
						? _plrCldTerm8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menuCldTerm8
								? _menuCldTerm8.getSlots().get(7).getItem()
								: ItemStack.EMPTY
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem())) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// With a limit of 1, the call removes at most one matching item from the inventory
				// or the crafting grid and returns how many it removed. A result of 0 means none
				// was found, so the method returns before granting anything.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANYUXIONGGUGUFANG.get()).copy();
				_setstack.setCount(1);
				// Adds the stack to the inventory and drops it at the player when it does not fit.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
