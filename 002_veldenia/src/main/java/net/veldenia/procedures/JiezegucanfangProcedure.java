/*
 * Moves a stack through a two-state cycle held in its custom-data flag 推算 and its damage value. An
 * unflagged stack at damage 0 is set to damage 50 and flagged. A flagged stack at damage 1 or less
 * is unflagged, has one JIEZEGUCANPO taken from the player, and gives one JIEZEGUGUFANG.
 * YichufumoProcedure runs with the world and stack on every non-null call.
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

public class JiezegucanfangProcedure {

    public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        if ((CustomData.of((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()).contains("推算")
                && CustomData.of((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()).getBoolean("推算")) && itemstack.getDamageValue() <= 1) {
            String _tagName = "推算";
            boolean _tagValue = false;
            CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
            if (entity instanceof Player _player) {
                ItemStack _setstack = new ItemStack(VeldeniaModItems.JIEZEGUCANPO.get());
                // The predicate matches only this exact stack object, and only if it is
                // JIEZEGUCANPO, so other stacks of that item stay untouched and at most one item
                // is removed.
                _player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
            }
            if (entity instanceof Player _player) {
                ItemStack _setstack = new ItemStack(VeldeniaModItems.JIEZEGUGUFANG.get()).copy();
                _setstack.setCount(1);
                // giveItemToPlayer adds the item to the inventory and drops what does not fit.
                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
            }
        }
        // This reads the flag the first block may have just cleared, so a flagged stack at damage
        // 0 is unflagged, pays out, and then restarts at damage 50, flagged, all in one call.
        if (!(CustomData.of((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()).contains("推算")
                && CustomData.of((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag()).getBoolean("推算")) && itemstack.getDamageValue() == 0) {
            itemstack.setDamageValue(50);
            String _tagName = "推算";
            boolean _tagValue = true;
            CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
        }
        YichufumoProcedure.execute(world, itemstack);
    }
}
