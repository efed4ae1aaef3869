/*
 * Turns a matching arrangement in the player's open menu into one BBAIYUGUGUFANG, paid for with
 * one KONG_BAI_GU_FANG from the player's inventory. The menu must expose its slots through
 * VeldeniaModMenus.MenuAccessor. Slots 0 to 7 must hold, by item type only, SHI_PI_GU, BAI_YU_GU,
 * feather, GUCAIYUANSHI, SHI_PI_GU, QING_FENG_LUN_GU, feather, GUCAIYUANSHI. On success the menu
 * is closed.
 */
package net.veldenia.procedures;

import java.util.function.Predicate;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class BbaiyugugufangzhizuoProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		// Each slot read falls back to ItemStack.EMPTY when the entity is not a player or the open
		// menu lacks MenuAccessor, and the && chain stops at the first mismatch. Counts are not
		// checked, and this method leaves the items in these slots in place.
		if ((((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma2 ? _ma2.getSlots().get(0).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHI_PI_GU.get()) && (((entity instanceof Player _plr4
				&& _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma4 ? _ma4.getSlots().get(1).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.BAI_YU_GU.get())
				&& (((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma6 ? _ma6.getSlots().get(2).getItem() : ItemStack.EMPTY)).getItem() == Items.FEATHER)
				&& (((entity instanceof Player _plr8 && _plr8.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma8 ? _ma8.getSlots().get(3).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
				&& (((entity instanceof Player _plr10 && _plr10.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma10 ? _ma10.getSlots().get(4).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.SHI_PI_GU.get())
				&& (((entity instanceof Player _plr12 && _plr12.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma12 ? _ma12.getSlots().get(5).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.QING_FENG_LUN_GU.get())
				&& (((entity instanceof Player _plr14 && _plr14.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma14 ? _ma14.getSlots().get(6).getItem() : ItemStack.EMPTY)).getItem() == Items.FEATHER)
				&& (((entity instanceof Player _plr16 && _plr16.containerMenu instanceof VeldeniaModMenus.MenuAccessor _ma16 ? _ma16.getSlots().get(7).getItem() : ItemStack.EMPTY)).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())) {
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
				Predicate<ItemStack> _stackPredicate = _stkprov -> _setstack.getItem() == _stkprov.getItem();
				// With limit 1, at most one KONG_BAI_GU_FANG is removed, and the return value is
				// how many were removed. A result of 0 means none was found, so the method exits
				// before giving anything or closing the menu.
				if (_player.getInventory().clearOrCountMatchingItems(_stackPredicate, 1, _player.inventoryMenu.getCraftSlots()) == 0)
					return;
			}
			if (entity instanceof Player _player) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.BBAIYUGUGUFANG.get()).copy();
				_setstack.setCount(1);
				// giveItemToPlayer adds the stack to the inventory, or drops it at the player if
				// it does not fit.
				ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
			}
			if (entity instanceof Player _plr)
				_plr.closeContainer();
		}
	}
}
