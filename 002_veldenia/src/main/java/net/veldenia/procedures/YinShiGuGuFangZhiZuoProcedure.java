/*
 * Crafts one YIN_SHI_GU_GU_FANG for a player whose open container exposes MenuAccessor slots. Menu
 * slots 0 to 5 must hold, in order, STONE, GUCAIYUANSHI, ANDESITE, DIORITE, GRANITE and
 * GU_CAI_CHAN_CHU_SHI, and slots 6 and 7 must be empty. One KONG_BAI_GU_FANG is then taken from
 * the player's inventory, the result is handed over and the container is closed. Without that
 * blank item, nothing is given and the container stays open.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class YinShiGuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Only the item type in each slot is compared, not its count, so a single item of each
		// kind passes. A non-player or a different menu yields EMPTY, whose item is air, so the
		// STONE test fails and nothing happens.
		if (((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
				? _menu.getSlots().get(0).getItem()
				: ItemStack.EMPTY)).getItem() == Blocks.STONE.asItem()
				&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(1).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(2).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.ANDESITE.asItem()
				&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(3).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.DIORITE.asItem()
				&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(4).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.GRANITE.asItem()
				&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(5).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GU_CAI_CHAN_CHU_SHI.get()
				&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(6).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plrSlotItem && _plrSlotItem.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu
						? _menu.getSlots().get(7).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// Removes at most one KONG_BAI_GU_FANG, also searching the inventory crafting
				// grid. A result of 0 means none was found, and returning here skips both the
				// reward and the close.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			{
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.YIN_SHI_GU_GU_FANG.get()).copy();
					_setstack.setCount(1);
					// giveItemToPlayer places the result in the inventory and drops what does not
					// fit, so a full inventory still receives it.
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
			}
			// The container closes only after a successful craft.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
