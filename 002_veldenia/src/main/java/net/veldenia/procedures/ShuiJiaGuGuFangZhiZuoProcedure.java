/*
 * Exchanges one blank item for a finished item when the player's open menu holds the required
 * items. The first eight menu slots must each contain a set item type. If they do, one blank item
 * is removed from the player's inventory, the finished item is given, and the menu is closed. If
 * the player has no blank item, nothing is given.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class ShuiJiaGuGuFangZhiZuoProcedure {
    /**
     * A null entity returns at once. A non-player entity passes the null check but fails every
     * slot test, so it also changes nothing.
     */
    public static void execute(Entity entity) {
        if (entity == null)
            return;
        // Each test fetches the open menu again. If the menu is not a MenuAccessor, the fallback
        // EMPTY stack holds air and the test fails. Only item type is compared, not count, and
        // slots 3 and 7 need the same item. The slot contents are only read here and are left as
        // they are.
        if ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_ZHAO_GU.get()
                && ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.SHUI_KE_GU.get())
                && ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.BAI_YU_GU.get())
                && ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())
                && ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.YU_PI_GU.get())
                && ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.SHANGYOUHUA.get().asItem())
                && ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModBlocks.DUANLANGHUA.get().asItem())
                && ((entity instanceof Player _plr1 && _plr1.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mt ? _mt.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get())) {
            {
                final ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
                // Asking for at most 1 removes a single matching item from the inventory or the
                // crafting slots and returns how many were removed. A result of 0 means the player
                // had no blank item, so the method returns before giving anything.
                if (entity instanceof Player _player)
                    if (_player.getInventory().clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
                        return;
            }
            if (entity instanceof Player _player) {
                ItemStack _setstack = (new ItemStack(VeldeniaModItems.SHUI_JIA_GU_GU_FANG.get())).copy();
                _setstack.setCount(1);
                // giveItemToPlayer adds the stack to the inventory and drops near the player any
                // part that does not fit.
                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
            }
            if (entity instanceof Player _player)
                _player.closeContainer();
        }
    }
}
