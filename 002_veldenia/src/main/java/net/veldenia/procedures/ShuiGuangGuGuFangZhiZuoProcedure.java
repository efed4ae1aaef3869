/*
 * Checks the player's open menu for a fixed arrangement and, on a match, trades one
 * KONG_BAI_GU_FANG from the player's inventory for one SHUI_GUANG_GU_GU_FANG and closes the menu.
 * A match needs a firework star in menu slot 0, gunpowder in slot 1, GUCAIYUANSHI in slot 2, a
 * water bucket in slot 3 and empty slots 4 to 7; only item types are compared, not counts. If no
 * KONG_BAI_GU_FANG can be removed, the method returns before giving anything or closing the menu.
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

public class ShuiGuangGuGuFangZhiZuoProcedure {
    public static void execute(Entity entity) {
        // A null entity ends the call before any slot is read.
        if (entity == null)
            return;
        // Each operand falls back to ItemStack.EMPTY when the entity is not a Player or the open
        // menu is not a MenuAccessor; that stack's item is air, so the slot 0 test fails and the
        // whole condition is false. The air comparisons for slots 4 to 7 hold exactly when those
        // slots are empty.
        if ((entity instanceof Player _plr103 && _plr103.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi103
                ? _mi103.getSlots().get(0).getItem() : ItemStack.EMPTY).getItem() == Items.FIREWORK_STAR && (entity instanceof Player _plr106 && _plr106.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi106
                ? _mi106.getSlots().get(1).getItem() : ItemStack.EMPTY).getItem() == Items.GUNPOWDER && (entity instanceof Player _plr109 && _plr109.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi109
                ? _mi109.getSlots().get(2).getItem() : ItemStack.EMPTY).getItem() == VeldeniaModItems.GUCAIYUANSHI.get() && (entity instanceof Player _plr112 && _plr112.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi112
                ? _mi112.getSlots().get(3).getItem() : ItemStack.EMPTY).getItem() == Items.WATER_BUCKET && (entity instanceof Player _plr115 && _plr115.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi115
                ? _mi115.getSlots().get(4).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && (entity instanceof Player _plr118 && _plr118.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi118
                ? _mi118.getSlots().get(5).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && (entity instanceof Player _plr121 && _plr121.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi121
                ? _mi121.getSlots().get(6).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem() && (entity instanceof Player _plr124 && _plr124.containerMenu instanceof VeldeniaModMenus.MenuAccessor _mi124
                ? _mi124.getSlots().get(7).getItem() : ItemStack.EMPTY).getItem() == Blocks.AIR.asItem()) {
            if (entity instanceof Player _player) {
                ItemStack _setstack = new ItemStack(VeldeniaModItems.KONG_BAI_GU_FANG.get());
                // With a limit of 1, clearOrCountMatchingItems removes at most one matching item
                // from the inventory and the inventory menu's crafting slots and returns how many
                // it removed, so 0 means none was found.
                if (_player.getInventory()
                        .clearOrCountMatchingItems(p -> _setstack.getItem() == p.getItem(), 1,
                                _player.inventoryMenu.getCraftSlots()) == 0)
                    return;
            }
            if (entity instanceof Player _player) {
                ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_GUANG_GU_GU_FANG.get()).copy();
                _setstack.setCount(1);
                // giveItemToPlayer inserts the result into the inventory and drops whatever does
                // not fit.
                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
            }
            // Reached only after a successful exchange; the menu's slots are not changed here.
            if (entity instanceof Player _player)
                _player.closeContainer();
        }
    }
}
