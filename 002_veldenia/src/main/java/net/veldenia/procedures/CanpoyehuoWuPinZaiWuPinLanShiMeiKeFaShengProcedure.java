/*
 * Cycles the stack through two phases using a boolean custom-data flag and the stack's damage
 * value, then passes the stack to YichufumoProcedure. An unflagged stack at damage 0 is set to
 * damage 50 and flagged. A flagged stack at damage 1 or less has its flag cleared, loses one item
 * from the player's inventory and is replaced by one SHAZHAOGUJUANYEYAN.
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

public class CanpoyehuoWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
    public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
        // With no entity the method returns at once, so YichufumoProcedure is skipped as well.
        if (entity == null)
            return;
        // Phase two only fires for a stack that phase one already flagged, and only once its
        // damage is at most 1, for example damage 1 with the flag set.
        if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("\u63A8\u7B97")) && (itemstack.getDamageValue() <= 1)) {
            {
                String _tagName = "\u63A8\u7B97";
                boolean _tagValue = false;
                CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
            }
            if (entity instanceof Player _player) {
                ItemStack _stktoremove = new ItemStack(VeldeniaModItems.CANPOYEHUO.get());
                // Only this ticking stack matches, so no other copy of the item is taken.
                _player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
            }
            if (entity instanceof Player _player) {
                ItemStack _setstack = new ItemStack(VeldeniaModItems.SHAZHAOGUJUANYEYAN.get()).copy();
                _setstack.setCount(1);
                // giveItemToPlayer puts the new item into the inventory and drops it near the
                // player when there is no room.
                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
            }
        }
        if ((!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("\u63A8\u7B97")) && (itemstack.getDamageValue() == 0)) {
            // Setting damage 50 together with the flag marks the stack as pending, and the flag
            // keeps this block from re-arming a stack that is already pending.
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
