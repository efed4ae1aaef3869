/*
 * Exchanges one KONG_BAI_GU_FANG from the player's inventory for one XIAOZHIGUGUFANG when the open
 * menu matches a fixed pattern: LIU_SHEN_CAO in slot 0, a book in slot 1 and slots 2 to 7 empty.
 * The inventory item is removed first. The reward is given and the menu closed only if that
 * removal took an item.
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

public class XiaozhigugufangzhizuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each test reads one menu slot and falls back to ItemStack.EMPTY, whose item is air, so
		// empty slots pass the air comparisons. Only items are compared, not counts: a single book
		// and a full stack both match.
		if (((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi0
				? _mi0.getSlots().get(0).getItem()
				: ItemStack.EMPTY)).getItem() == VeldeniaModBlocks.LIU_SHEN_CAO.get().asItem()
				&& (entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi1 ? _mi1.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem() == Items.BOOK
				&& (entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi2 ? _mi2.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi3 ? _mi3.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi4 ? _mi4.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi5 ? _mi5.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi6 ? _mi6.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& (entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi7 ? _mi7.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			if (entity instanceof Player _player) {
				// clearOrCountMatchingItems removes at most one matching item, also searching the
				// player's crafting slots, and returns how many it took.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// The steps below run only if
				// a matching item was found.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				// The reward is given only after the removal succeeded; giveItemToPlayer inserts
				// into the inventory and drops what does not fit.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XIAOZHIGUGUFANG.get()).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The menu is closed only on this path; a failed removal returns above and leaves it
			// open.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
