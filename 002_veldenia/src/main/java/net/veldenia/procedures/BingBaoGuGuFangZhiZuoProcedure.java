/*
 * Completes a crafting step from an open menu. When slots 0–7 of the player's current menu hold,
 * in order, three Bing Zhui Gu, Gucaiyuanshi, Bing Ren Gu, ice, Han Bing Cao and Gucaiyuanshi, it
 * takes one KONG_BAI_GU_FANG from the player. In return it gives one BING_BAO_GU_GU_FANG and
 * closes the menu.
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

public class BingBaoGuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Only item types are compared; stack counts are not checked. A non-player, or a menu that
		// is not a MenuAccessor, reads as empty and fails the test.
		if ((((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _ma
				? _ma.getSlots().get(0).getItem()
				: ItemStack.EMPTY).getItem()) == VeldeniaModItems.BING_ZHUI_GU.get()
				&& (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _ma
						? _ma.getSlots().get(1).getItem()
						: ItemStack.EMPTY).getItem()) == VeldeniaModItems.BING_ZHUI_GU.get()
				&& (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _ma
						? _ma.getSlots().get(2).getItem()
						: ItemStack.EMPTY).getItem()) == VeldeniaModItems.BING_ZHUI_GU.get()
				&& (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _ma
						? _ma.getSlots().get(3).getItem()
						: ItemStack.EMPTY).getItem()) == VeldeniaModItems.GUCAIYUANSHI.get()
				&& (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _ma
						? _ma.getSlots().get(4).getItem()
						: ItemStack.EMPTY).getItem()) == VeldeniaModItems.BING_REN_GU.get()
				&& (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _ma
						? _ma.getSlots().get(5).getItem()
						: ItemStack.EMPTY).getItem()) == Blocks.ICE.asItem()
				&& (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _ma
						? _ma.getSlots().get(6).getItem()
						: ItemStack.EMPTY).getItem()) == VeldeniaModBlocks.H_HAN_BING_CAO.get().asItem()
				&& (((entity instanceof Player _plr ? _plr.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _ma
						? _ma.getSlots().get(7).getItem()
						: ItemStack.EMPTY).getItem()) == VeldeniaModItems.GUCAIYUANSHI.get()) {
			// clearOrCountMatchingItems removes at most one matching item, also searching the 2x2
			// crafting grid, and returns how many it removed. When none is found, nothing is given
			// and the menu stays open.
			if (entity instanceof Player _plr
					&& _plr.getInventory().clearOrCountMatchingItems(p -> new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get()).getItem() == p.getItem(), 1, _plr.inventoryMenu.getCraftSlots()) > 0) {
				if (entity instanceof Player _player) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.BING_BAO_GU_GU_FANG.get()).copy();
					_setstack.setCount(1);
					// giveItemToPlayer drops the stack in the world when the inventory has no room
					// for it.
					ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
				}
				if (entity instanceof Player _player)
					_player.closeContainer();
			}
		}
	}
}
