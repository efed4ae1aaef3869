/*
 * Drives a two-stage cycle on an item stack using its "推算" custom-data flag and its damage value.
 * A stack at damage 0 without the flag gets damage 50 and the flag set. A flagged stack at damage
 * 1 or less has the flag cleared, loses one count from the player, and earns one
 * LONG_LI_GU_GU_FANG. YichufumoProcedure runs on the stack on every call.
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

public class LongLiGuGuFang3Procedure {
    public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) && itemstack.getDamageValue() <= 1) {
            {
                String _tag = "推算";
                boolean _value = false;
                CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tag, _value));
            }
            if (entity instanceof Player _player) {
                ItemStack _stktoremove = new ItemStack(VeldeniaModItems.LONG_LI_GU_CAN_GU_FANG.get());
                // Matches only this exact stack object, and only if it is LONG_LI_GU_CAN_GU_FANG,
                // removing one count with crafting slots included; the reward below is given
                // whether or not anything was removed.
                _player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
            }
            if ((entity instanceof Player _plSetStk ? _plSetStk.getInventory() : null) != null) {
                ItemStack _setstack = new ItemStack(VeldeniaModItems.LONG_LI_GU_GU_FANG.get()).copy();
                _setstack.setCount(1);
                if (entity instanceof Player _player)
                    ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
            }
        }
        // The flag is read after the block above may have cleared it, so a stack exchanged at
        // damage 0 is also re-armed here in the same call.
        if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算")) && itemstack.getDamageValue() == 0) {
            itemstack.setDamageValue(50);
            {
                String _tag = "推算";
                boolean _value = true;
                CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tag, _value));
            }
        }
        YichufumoProcedure.execute(world, itemstack);
    }
}
