/*
 * Crafts one BING_REN_GU_GU_FANG when the player's open mod menu holds a fixed ingredient layout
 * and the player carries a KONG_BAI_GU_FANG. Menu slots 0–4 must hold H_HAN_BING_CAO, ice, a
 * diamond sword, GUCAIYUANSHI and H_HAN_BING_CAO, and slots 5–7 must be empty. Only item types are
 * compared. The blank item is taken first, then the result is given and the menu is closed; the
 * menu ingredients are not removed.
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

public class BingRenGuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A non-player, or a menu without MenuAccessor, reads every slot as empty, so the slot 0
		// test fails; the body therefore runs only for players.
		if (((entity instanceof Player _plrSlotItem0 && _plrSlotItem0.containerMenu instanceof VeldeniaModMenus.MenuAccessor acc0
				? acc0.getSlots().get(0).getItem()
				: ItemStack.EMPTY)).getItem() == VeldeniaModBlocks.H_HAN_BING_CAO.get().asItem() && ((entity instanceof Player _plrSlotItem1 && _plrSlotItem1.containerMenu instanceof VeldeniaModMenus.MenuAccessor acc2
				? acc2.getSlots().get(1).getItem()
				: ItemStack.EMPTY)).getItem() == Blocks.ICE.asItem()
				&& ((entity instanceof Player _plrSlotItem2 && _plrSlotItem2.containerMenu instanceof VeldeniaModMenus.MenuAccessor acc4
						? acc4.getSlots().get(2).getItem()
						: ItemStack.EMPTY)).getItem() == Items.DIAMOND_SWORD
				&& ((entity instanceof Player _plrSlotItem3 && _plrSlotItem3.containerMenu instanceof VeldeniaModMenus.MenuAccessor acc6
						? acc6.getSlots().get(3).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& ((entity instanceof Player _plrSlotItem4 && _plrSlotItem4.containerMenu instanceof VeldeniaModMenus.MenuAccessor acc8
						? acc8.getSlots().get(4).getItem()
						: ItemStack.EMPTY)).getItem() == VeldeniaModBlocks.H_HAN_BING_CAO.get().asItem()
				&& ((entity instanceof Player _plrSlotItem5 && _plrSlotItem5.containerMenu instanceof VeldeniaModMenus.MenuAccessor acc10
						? acc10.getSlots().get(5).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plrSlotItem6 && _plrSlotItem6.containerMenu instanceof VeldeniaModMenus.MenuAccessor acc12
						? acc12.getSlots().get(6).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plrSlotItem7 && _plrSlotItem7.containerMenu instanceof VeldeniaModMenus.MenuAccessor acc14
						? acc14.getSlots().get(7).getItem()
						: ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// Removes at most one matching item, also searching the player's own crafting
				// grid. A return of 0 means none was found, and the method exits before any
				// reward.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.BING_REN_GU_GU_FANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer inserts into the inventory and drops whatever does not fit near
				// the player.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// Closing happens only after a successful craft; on the early return above, the menu
			// stays open.
			if (entity instanceof Player _plr)
				_plr.closeContainer();
		}
	}
}
