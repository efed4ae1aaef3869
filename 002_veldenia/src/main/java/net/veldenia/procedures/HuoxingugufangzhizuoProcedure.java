/*
 * Checks that the player's open menu holds eight set items in order in slots 0 to 7. If so, it
 * removes one KONG_BAI_GU_FANG from the player and hands over one HUOXINGUGUFANG. After that it
 * closes the menu. The reward is given only after removal succeeds.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class HuoxingugufangzhizuoProcedure {

	public static void execute(Entity entity) {
        if (entity == null)
            return;
        // A non-player, or a player whose open menu is not a MenuAccessor, reads EMPTY, so the
        // match fails. Only item types are compared and counts are ignored, so a single
        // GUCAIYUANSHI in slot 3 passes.
        if ((((entity instanceof Player _plr25 && _plr25.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu0 ? _menu0.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUANG_QIAO_HUO_LU_GU.get()) ? true : false)
                && (((entity instanceof Player _plr30 && _plr30.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu1 ? _menu1.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.DAN_QIAO_HUO_TAN_GU.get()) ? true : false)
                && (((entity instanceof Player _plr35 && _plr35.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu2 ? _menu2.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.LIN_JIA_GU.get()) ? true : false)
                && (((entity instanceof Player _plr40 && _plr40.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu3 ? _menu3.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) ? true : false)
                && (((entity instanceof Player _plr45 && _plr45.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu4 ? _menu4.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.XINZANG.get()) ? true : false)
                && (((entity instanceof Player _plr50 && _plr50.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu5 ? _menu5.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIKONGQIAO.get()) ? true : false)
                && (((entity instanceof Player _plr55 && _plr55.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu6 ? _menu6.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get()) ? true : false)
                && (((entity instanceof Player _plr60 && _plr60.containerMenu instanceof VeldeniaModMenus.MenuAccessor _menu7 ? _menu7.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get()) ? true : false)) {
            // Removes at most one KONG_BAI_GU_FANG from the inventory and the player's crafting
            // grid; a result of 0 means none was found, so the method returns before any reward.
            if (entity instanceof Player _player)
                if (_player.getInventory().clearOrCountMatchingItems(p -> new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get()).getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
                    return;
            // giveItemToPlayer puts the stack in the inventory and drops it at the player when
            // there is no room.
            if (entity instanceof Player _player) {
                ItemStack _setstack = new ItemStack(VeldeniaModItems.HUOXINGUGUFANG.get()).copy();
                _setstack.setCount(1);
                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
            }
            // The menu closes only on success; a failed match or a missing KONG_BAI_GU_FANG leaves
            // it open.
            if (entity instanceof Player _player)
                _player.closeContainer();
        }
    }
}
