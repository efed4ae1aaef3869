/*
 * Applies the shared two-phase flag-and-damage cycle to the CAOPOZANGFURUNXUE item. An unflagged
 * stack at damage 0 becomes damage 50 and flagged. A flagged stack at damage 1 or less is cleared
 * and removed from the inventory, and one ZANG_FU_RUN_XUE is handed to the player.
 * YichufumoProcedure runs afterwards whenever the entity is non-null.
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

public class Canpozangfurunxue1Procedure {
    public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // This is the payout phase. It needs the flag set and damage of 0 or 1, so a stack armed
        // at 50 waits here until its damage is that low.
        if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("\u63A8\u7B97")) && (itemstack.getDamageValue() <= 1)) {
            {
                String _tagName = "\u63A8\u7B97";
                boolean _tagValue = false;
                CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
            }
            if (entity instanceof Player _player) {
                ItemStack _stktoremove = new ItemStack(VeldeniaModItems.CAOPOZANGFURUNXUE.get());
                // Removal matches the ticking stack itself, so no other copy of the item is taken.
                _player.getInventory().clearOrCountMatchingItems(p -> _stktoremove.getItem() == p.getItem() && p == itemstack, 1, _player.inventoryMenu.getCraftSlots());
            }
            if (entity instanceof Player _player) {
                ItemStack _setstack = new ItemStack(VeldeniaModItems.ZANG_FU_RUN_XUE.get()).copy();
                _setstack.setCount(1);
                // The reward goes into the inventory or, when there is no room, is dropped beside
                // the player.
                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
            }
        }
        if ((!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("\u63A8\u7B97")) && (itemstack.getDamageValue() == 0)) {
            // This is the arming phase. Damage 0 with no flag becomes damage 50 with the flag,
            // which prevents re-arming while the stack is pending.
            itemstack.setDamageValue(50);
            {
                String _tagName = "\u63A8\u7B97";
                boolean _tagValue = true;
                CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
            }
        }
        YichufumoProcedure.execute(world, itemstack);
    }
}
