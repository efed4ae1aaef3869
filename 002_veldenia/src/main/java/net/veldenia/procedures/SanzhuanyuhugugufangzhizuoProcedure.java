/*
 * Trades one KONG_BAI_GU_FANG for one SANZHUANYUHUGUGUFANG when the player's open menu holds the
 * right items: YU_HU_GU_2 in slots 0 to 2, then GUCAIYUANSHI, GUCAIXIANXUE, QIANSHOUWANGHUROU,
 * QIANSHOUWANGHUPI and QIANSHOUHUWANGYAN in slots 3 to 7. Only item types are compared, so counts
 * do not matter, and the menu's items stay in place. A successful trade closes the menu.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class SanzhuanyuhugugufangzhizuoProcedure {
    public static void execute(Entity entity) {
        if (entity == null)
            return;
        // Each read falls back to ItemStack.EMPTY if the entity is not a player or its open menu
        // is not a MenuAccessor. That empty stack reads as air and fails the match, and the &&
        // chain stops at the first slot that does not match.
        if ((((entity instanceof Player _plr0 && _plr0.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_HU_GU_2.get())
                && ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_HU_GU_2.get())
                && ((entity instanceof Player _plr2 && _plr2.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_HU_GU_2.get())
                && ((entity instanceof Player _plr3 && _plr3.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
                && ((entity instanceof Player _plr4 && _plr4.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIXIANXUE.get())
                && ((entity instanceof Player _plr5 && _plr5.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANSHOUWANGHUROU.get())
                && ((entity instanceof Player _plr6 && _plr6.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANSHOUWANGHUPI.get())
                && ((entity instanceof Player _plr7 && _plr7.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mat ? _mat.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.QIANSHOUHUWANGYAN.get()))) {
            if (entity instanceof Player _player) {
                ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
                // Removes at most one matching item from the inventory and the inventory menu's
                // crafting slots, and returns how many it took. A result of 0 ends the call before
                // any reward is given or the menu is closed.
                if (_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
                    return;
            }
            if (entity instanceof Player _player) {
                // giveItemToPlayer adds the item to the inventory, or drops it beside the player
                // when it does not fit.
                ItemStack _setstack = new ItemStack(VeldeniaModItems.SANZHUANYUHUGUGUFANG.get()).copy();
                _setstack.setCount(1);
                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
            }
            if (entity instanceof Player _player)
                _player.closeContainer();
        }
    }
}
