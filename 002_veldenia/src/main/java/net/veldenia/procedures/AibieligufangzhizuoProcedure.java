/*
 * Crafts one AIBIELIGUFANG for a player whose open menu exposes slots through MenuAccessor and
 * holds the expected items in slots 0–7, paid for with one KONG_BAI_GU_FANG from the player's
 * inventory. Only item types are compared, never counts, and this code takes nothing from slots
 * 0–7. When the slots match, the menu is closed whether or not the payment item was found.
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

public class AibieligufangzhizuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A non-player or a different menu makes each slot read as EMPTY, whose item is air, so
		// the slot 0 test fails; slot 7 must be empty, because an empty stack's item equals
		// Blocks.AIR.asItem().
		if ((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma0 ? _ma0.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem()) == VeldeniaModItems.XINZANG.get())
				&& ((((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma1 ? _ma1.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem()) == Items.SPIDER_EYE
						&& ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma2 ? _ma2.getSlots().get(2).getItem() : ItemStack.EMPTY)
								.getItem()) == (VeldeniaModBlocks.XIE_DU_TANG.get()).asItem())
								&& (((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma3 ? _ma3.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem()) == VeldeniaModItems.GUCAIYUANSHI
										.get()))
						&& (((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma4 ? _ma4.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem()) == VeldeniaModItems.GUCAIXIANXUE
								.get())
						&& (((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma5 ? _ma5.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem()) == Items.SPIDER_EYE))
				&& (((((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma6 ? _ma6.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem()) == Items.FERMENTED_SPIDER_EYE)
						&& ((((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma7 ? _ma7.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem()) == Blocks.AIR
								.asItem())))))) {
			int _removed = 0;
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// Removes at most one matching item, also searching the player's 2×2 crafting
				// grid, and returns how many were taken: 0 or 1.
				_removed = _player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
			}
			if (_removed > 0 && entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.AIBIELIGUFANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer puts the result into the inventory and drops it near the player
				// if there is no room.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
