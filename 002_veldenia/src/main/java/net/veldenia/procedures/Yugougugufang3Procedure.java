/*
 * Runs a two-phase cycle on a stack through the "推算" boolean in its custom data. An unflagged
 * stack at damage 0 is set to damage 50 and flagged. A flagged stack whose damage has fallen to 1
 * or less is unflagged, removed from a player's inventory if it is a YUGOUGUCANFANG, and the
 * player receives one YUGOUGUGUFANG. YichufumoProcedure then runs on the stack for every non-null
 * entity.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.items.ItemHandlerHelper;

public class Yugougugufang3Procedure {
    public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
        if (entity == null) return;
        {
            // getBoolean yields false when "推算" is absent, so a stack with no custom data counts
            // as unflagged.
            Object _isCalculating = ((((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()).getBoolean("推算") == true) ? true : false);
            if (_isCalculating instanceof Boolean _flag && _flag) {
                if (itemstack.getDamageValue() <= 1) {
                    CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", false));
                    if (entity instanceof Player _player) {
                        ItemStack _setstack = new ItemStack(VeldeniaModItems.YUGOUGUCANFANG.get());
                        // The match is by identity, so only this exact stack is taken, only if its
                        // item is YUGOUGUCANFANG, and at most one item; the crafting grid is
                        // searched as well.
                        _player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
                    }
                    if (entity instanceof Player _player) {
                        ItemStack _setstack = new ItemStack(VeldeniaModItems.YUGOUGUGUFANG.get()).copy();
                        _setstack.setCount(1);
                        // The reward is given even when the removal above matched nothing;
                        // giveItemToPlayer drops it at the player if the inventory is full.
                        ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
                    }
                }
            }
        }
        {
            // The tag is read again after the first block, so order matters: a flagged stack at
            // damage 0 is unflagged there and, still at damage 0, flagged again here with damage
            // 50 in the same call.
            Object _notCalculating = ((((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()).getBoolean("推算") == true) ? false : true);
            if (_notCalculating instanceof Boolean _flag && _flag) {
                if (itemstack.getDamageValue() == 0) {
                    itemstack.setDamageValue(50);
                    CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", true));
                }
            }
        }
        YichufumoProcedure.execute(world, itemstack);
    }
}
