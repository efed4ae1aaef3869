/*
 * Crafts a JIAN_YING_GU_GU_FANG when the player's open menu holds the required eight item types in
 * slots 0 to 7. After that check, one KONG_BAI_GU_FANG is removed from the player's inventory. The
 * result is given and the menu closed only if that removal took an item.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class JianYingGuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each operand falls back to ItemStack.EMPTY when the entity is not a player or the open
		// menu is not a MenuAccessor. That stack's item is air, which matches none of the eight
		// required items, so the check fails. Only item types are compared: one GUCAIYUANSHI
		// passes as well as 64, and the menu slots are not emptied here.
		if ((((entity instanceof Player _pl0 && _pl0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt0 ? _mt0.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Items.DIAMOND_SWORD)
				&& ((entity instanceof Player _pl1 && _pl1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt2 ? _mt2.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YOU_YING_SUI_XING_GU.get())
				&& ((entity instanceof Player _pl3 && _pl3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt4 ? _mt4.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.JIN_ZHEN_GU.get())
				&& ((entity instanceof Player _pl5 && _pl5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt6 ? _mt6.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
				&& ((entity instanceof Player _pl7 && _pl7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt8 ? _mt8.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BING_ZHUI_GU.get())
				&& ((entity instanceof Player _pl9 && _pl9.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt10 ? _mt10.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Items.IRON_INGOT)
				&& ((entity instanceof Player _pl11 && _pl11.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt12 ? _mt12.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GU_CAI_XUAN_JIN.get())
				&& ((entity instanceof Player _pl13 && _pl13.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt14 ? _mt14.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()))) {
			{
				if (entity instanceof Player _player) {
					ItemStack _stktoremove = new ItemStack((VeldeniaModItems.KONG_BAI_GU_FANG.get()));
					// With a limit of 1 this removes at most one matching item, searching the
					// inventory menu's crafting slots too, and returns the number removed. A
					// result of 0 means the player had none, and the return stops before any
					// reward is given.
					if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
						return;
				}
			}
			if (entity instanceof Player _player) {
				// Granted only after the blank was removed. giveItemToPlayer drops into the world
				// whatever does not fit in the inventory.
				ItemStack _setstack = new ItemStack((VeldeniaModItems.JIAN_YING_GU_GU_FANG.get())).copy();
				_setstack.setCount(1);
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// Closing comes last and is skipped by the early return above, so a player without the
			// blank keeps the menu open.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
