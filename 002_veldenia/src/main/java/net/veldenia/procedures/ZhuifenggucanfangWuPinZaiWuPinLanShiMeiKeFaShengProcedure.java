/*
 * Drives a tag-based cycle on a stack. A stack without the 推算 flag at damage 0 is set to damage 50
 * and flagged. A flagged stack at damage 1 or less is unflagged, loses one unit of that exact
 * stack from a player's inventory, and the player is given one ZHUIFENGGUGUFANG item.
 * YichufumoProcedure runs on the stack at the end of every call, whether or not either step fired.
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

public class ZhuifenggucanfangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
    public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
        if (entity == null)
            return;
        // getBoolean reads false when the tag is missing, so a stack that was never flagged counts
        // as unflagged.
        if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") == true && itemstack.getDamageValue() <= 1) {
            {
                final String _tagName = "推算";
                final boolean _tagValue = false;
                CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
            }
            if (entity instanceof Player player) {
                ItemStack _setstack = new ItemStack(VeldeniaModItems.ZHUIFENGGUCANFANG.get());
                // p == itemstack matches this exact stack object rather than any stack of the same
                // item, so only the stack being processed loses a unit.
                player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, player.inventoryMenu.getCraftSlots());
            }
            if (entity instanceof Player player) {
                // A fresh stack with its count set to 1 means exactly one item is handed over per
                // exchange.
                ItemStack _setstack = new ItemStack(VeldeniaModItems.ZHUIFENGGUGUFANG.get()).copy();
                _setstack.setCount(1);
                ItemHandlerHelper.giveItemToPlayer(player, _setstack);
            }
        }
        if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") == false && itemstack.getDamageValue() == 0) {
            {
                ItemStack _ist = itemstack;
                // Damage 50 keeps the exchange branch above, which needs damage of 1 or less, from
                // firing until the damage is lowered again.
                _ist.setDamageValue(50);
            }
            {
                final String _tagName = "推算";
                final boolean _tagValue = true;
                CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
            }
        }
        YichufumoProcedure.execute(world, itemstack);
    }
}
