/*
 * Runs a two-stage timer driven by the stack's damage value and the boolean tag "推算". When the tag
 * is false and damage is 0, the stack is set to damage 50 and the tag is set true. When the tag is
 * true and damage has come back down to 1 or less, the tag is cleared, this exact stack loses one
 * item from the player's inventory, and one TIANYUANBAOJUNLIANGUFANG is given in its place.
 * YichufumoProcedure is called at the end on every call.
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

public class TianyuanbaojunliancanfangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
    public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // Both conditions are needed: the tag marks a timer that has started, and the damage bound
        // marks that it has run out.
        if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") && itemstack.getDamageValue() <= 1) {
            {
                String _tagName = "推算";
                boolean _tagValue = (false);
                CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
            }
            // Only this ticking stack matches, so no other copy of the item is taken.
            if (entity instanceof Player _player) {
                net.minecraft.world.item.Item _toRemove = (new ItemStack(VeldeniaModItems.TIANYUANBAOJUNLIANCANFANG.get()).getItem());
                // The craft slots argument means the player's crafting grid is searched as well as
                // the main inventory; at most one item is removed.
                _player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _toRemove == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
            }
            if (entity instanceof Player _player) {
                ItemStack _setstack = new ItemStack(VeldeniaModItems.TIANYUANBAOJUNLIANGUFANG.get()).copy();
                _setstack.setCount(1);
                // giveItemToPlayer puts the stack into the inventory and drops what does not fit
                // near the player.
                ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
            }
        }
        // This runs after the first block has cleared the tag, so on the same call a stack at
        // damage 0 is started again at 50.
        if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") && itemstack.getDamageValue() == 0) {
            itemstack.setDamageValue(50);
            {
                String _tagName = "推算";
                boolean _tagValue = (true);
                CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
            }
        }
        YichufumoProcedure.execute(world, itemstack);
    }
}
