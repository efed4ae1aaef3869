/*
 * Exchanges one KONG_BAI_GU_FANG for one DAN_QIAO_HUO_TAN_GU_GU_FANG. It does this only when the
 * player's open menu holds coal, charcoal, GUCAIYUANSHI, gunpowder and flint and steel in slots 0
 * to 4, with slots 5 to 7 empty. Only item types are compared, not counts, and the items in the
 * menu slots are left where they are.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class DanQiaoHuoTanGuGuFangZhiZuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// A non-player entity, or a menu that is not a MenuAccessor, yields ItemStack.EMPTY, whose
		// item is air. The coal test then fails and nothing happens. An empty slot also reports
		// air, which is what slots 5 to 7 must match.
		if (((entity instanceof Player _plr0 ? _plr0.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _ma0 ? _ma0.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Items.COAL
				&& ((entity instanceof Player _plr1 ? _plr1.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _ma1 ? _ma1.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Items.CHARCOAL
				&& ((entity instanceof Player _plr2 ? _plr2.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _ma2 ? _ma2.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()
				&& ((entity instanceof Player _plr3 ? _plr3.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _ma3 ? _ma3.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Items.GUNPOWDER
				&& ((entity instanceof Player _plr4 ? _plr4.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _ma4 ? _ma4.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Items.FLINT_AND_STEEL
				&& ((entity instanceof Player _plr5 ? _plr5.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _ma5 ? _ma5.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plr6 ? _plr6.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _ma6 ? _ma6.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()
				&& ((entity instanceof Player _plr7 ? _plr7.containerMenu : null) instanceof VeldeniaModMenus.MenuAccessor _ma7 ? _ma7.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
			if (entity instanceof Player _player) {
				ItemStack _stktoremove = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				// Removes at most one KONG_BAI_GU_FANG and also searches the 2x2 crafting grid. If
				// none is found, the method returns before giving anything or closing the menu.
				if (_player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack((VeldeniaModItems.DAN_QIAO_HUO_TAN_GU_GU_FANG.get()));
				int _amount = 1;
				if (_amount != 0)
					_setstack.setCount(_amount);
				// giveItemToPlayer puts the stack into the inventory, or drops it near the player
				// when there is no room.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			// The menu is only closed after a completed exchange.
			if (entity instanceof Player _player)
				_player.closeContainer();
		}
	}
}
