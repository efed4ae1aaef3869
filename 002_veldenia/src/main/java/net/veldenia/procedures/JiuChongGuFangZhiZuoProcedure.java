/*
 * Crafts one JIU_CHONG_GU_FANG for a player whose open menu implements MenuAccessor. Menu slots 0
 * to 4 must hold JIU, GUCAIYUANSHI, QI_BAO_HUA, JIU_GONG_HUA and NAI_CHA_HUA, and slots 5 to 7
 * must be empty. Only item types are compared, not counts. The player must also carry a
 * KONG_BAI_GU_FANG, one of which is used up before the result is given and the menu is closed.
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

public class JiuChongGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// For a non-player or a different menu, each read falls back to an empty stack whose item
		// is air, so the first JIU test fails and nothing happens.
		if ((((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mm) ? _mm.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.JIU.get()
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mm) ? _mm.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mm) ? _mm.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModBlocks.QI_BAO_HUA.get().asItem()
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mm) ? _mm.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModBlocks.JIU_GONG_HUA.get().asItem()
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mm) ? _mm.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModBlocks.NAI_CHA_HUA.get().asItem()
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mm) ? _mm.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mm) ? _mm.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()
				&& (((entity instanceof Player _plr && _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mm) ? _mm.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == Blocks.AIR.asItem()) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack((VeldeniaModItems.KONG_BAI_GU_FANG.get()));
				// Removes at most one blank from the inventory or the 2x2 crafting grid. A result
				// of 0 means none was found, so the craft stops before anything is given.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack((VeldeniaModItems.JIU_CHONG_GU_FANG.get())).copy();
				_setstack.setCount(1);
				// Adds the result to the inventory, dropping the stack near the player if there is
				// no room.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _plr)
				_plr.closeContainer();
		}
	}
}
