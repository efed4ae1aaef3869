/*
 * Crafts a TIPOGUGUFANG when the player's open menu holds the expected items in slots 0–7. It
 * checks each slot's item type, removes one KONG_BAI_GU_FANG from the player, gives the new item
 * and closes the menu. Only item types are compared, so the counts in those slots are not checked.
 * This code does not remove the items in those slots.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.veldenia.init.VeldeniaModMenus;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class TipogugufangzhizuoProcedure {

    public static void execute(Entity entity) {
        if (entity == null)
            return;
        // If the entity is not a player, or the open menu is not a MenuAccessor, every check sees
        // ItemStack.EMPTY. Its item is air, so the condition fails and nothing happens.
        if ((entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapr ? _mapr.getSlots().get((0)).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.DAHUNGU.get() && (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapr ? _mapr.getSlots().get((1)).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.XIONG_LI_GU.get()
                && (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapr ? _mapr.getSlots().get((2)).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.E_LI_GU.get() && (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapr ? _mapr.getSlots().get((3)).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.FANRENHUNPO.get()
                && (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapr ? _mapr.getSlots().get((4)).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.ZI_LI_GENG_SHENG_GU.get() && (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapr ? _mapr.getSlots().get((5)).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.ERZHUANHUNPO.get()
                && (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapr ? _mapr.getSlots().get((6)).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.SANZHUNHUNPO.get() && (entity instanceof Player _plr ? _plr.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mapr ? _mapr.getSlots().get((7)).getItem() : ItemStack.EMPTY : ItemStack.EMPTY).getItem() == VeldeniaModItems.YIZHUANHUNPO.get()) {
            // With a limit of 1, clearOrCountMatchingItems removes at most one matching item from
            // the inventory and the 2x2 crafting slots and returns how many it removed. A result
            // of 0 means the player had none, so the method returns before giving anything.
            if (entity instanceof Player _player)
                if (_player.getInventory().clearOrCountMatchingItems(p -> new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get()).getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots()) == 0)
                    return;
            if (entity instanceof Player _entity) {
                ItemStack _setstack = new ItemStack(VeldeniaModItems.TIPOGUGUFANG.get()).copy();
                _setstack.setCount(1);
                // giveItemToPlayer puts the item into the inventory, or drops it near the player
                // if there is no room.
                ItemHandlerHelper.giveItemToPlayer(_entity, _setstack);
            }
            if (entity instanceof Player _player)
                _player.closeContainer();
        }
    }
}
