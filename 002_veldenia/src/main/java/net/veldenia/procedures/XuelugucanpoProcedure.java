/*
 * Switches the held stack between two states with a boolean custom-data flag and the damage value,
 * then passes the stack on to YichufumoProcedure. With the flag set and damage at most 1, the code
 * clears the flag, removes this exact stack from the player's inventory if it is a XUELUGUCANFANG,
 * and gives one XUELUGUGUFANG. With the flag clear and damage 0, the code sets damage to 50 and
 * sets the flag.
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

public class XuelugucanpoProcedure {
    public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // copyTag gives a snapshot, so reading the flag never changes the stack, and a missing
        // flag reads as false.
        if (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("\u63a8\u7b97")) && (itemstack.getDamageValue() <= 1)) {
            {
                String _tagName = "\u63a8\u7b97";
                boolean _tagValue = false;
                CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
            }
            if (entity instanceof Player _player) {
                ItemStack _setstack = new ItemStack(VeldeniaModItems.XUELUGUCANFANG.get());
                final java.util.function.Predicate<ItemStack> clearOrCountPredicate = p -> _setstack.getItem() == p.getItem();
                // The predicate matches by identity, so at most one item is removed, and only from
                // this exact stack object. Other XUELUGUCANFANG stacks stay.
                _player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && clearOrCountPredicate.test(p), 1, _player.inventoryMenu.getCraftSlots());
            }
            if (entity instanceof Player _player) {
                ItemStack _setstack = new ItemStack(VeldeniaModItems.XUELUGUGUFANG.get()).copy();
                _setstack.setCount(1);
                // giveItemToPlayer inserts into the inventory and drops the item at the player
                // when it does not fit.
                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
            }
        }
        // The first block cleared the flag just before this check. So a stack that arrives with
        // the flag set and damage 0 is handled by both blocks in the same call and ends with
        // damage 50 and the flag set again.
        if (!((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getBoolean("\u63a8\u7b97")) && (itemstack.getDamageValue() == 0)) {
            itemstack.setDamageValue(50);
            {
                String _tagName = "\u63a8\u7b97";
                boolean _tagValue = true;
                CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
            }
        }
        YichufumoProcedure.execute(world, itemstack);
    }
}
