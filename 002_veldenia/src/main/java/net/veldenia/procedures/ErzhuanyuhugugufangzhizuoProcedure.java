/*
 * Turns a completed arrangement in a player's open menu into an ERZHUANYUHUGUGUFANG item. It
 * checks the item types in menu slots 0 to 7, spends one KONG_BAI_GU_FANG from the player's
 * inventory, gives the result and closes the menu. If no KONG_BAI_GU_FANG can be removed, it stops
 * before giving anything.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class ErzhuanyuhugugufangzhizuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each check reads the slot's item type only, not its count. If the entity is not a player
		// or the menu is not a MenuAccessor, the fallback ItemStack.EMPTY has the AIR item, so the
		// slot 0 test fails and nothing happens. Slots 6 and 7 must be empty, which shows as AIR.
		if (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mae
				? _mae.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem() == VeldeniaModItems.BAISHOUWANGHUYA.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mae ? _mae.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mae ? _mae.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mae ? _mae.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAISHOUWANGHUROU.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mae ? _mae.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAISHOUWANGHUPI.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mae ? _mae.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAISHOUWANGYANHU.get()
				&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mae ? _mae.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _mae ? _mae.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			{
				if (entity instanceof Player _player) {
					{
						ItemStack _toRemove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
						// At most 1 matching item is removed, and the player's crafting grid is
						// searched along with the inventory. A return of 0 means none was found,
						// so the method exits with no reward.
						if (_player.getInventory().clearOrCountMatchingItems(p -> _toRemove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
							return;
					}
				}
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANYUHUGUGUFANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer puts the single result into the player's inventory or drops it
				// at the player when it does not fit.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// Closing happens only on a successful craft, after the reward has been given.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
