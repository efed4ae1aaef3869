/*
 * Runs a two-stage timer on a recipe stack, driven by a boolean "推算" entry in its custom data
 * together with its damage value. A use at damage 0 with the flag clear starts the timer. A use
 * with the flag set and damage at 1 or lower clears the flag, removes this exact stack from a
 * player's inventory and gives that player one TIE_ZHUA_YING_LI_GU_GU_FANG. YichufumoProcedure
 * runs on the stack after both checks whenever the entity is non-null.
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

public class TieZhuaYingLiGuGuFang3Procedure {
   public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
      if (entity != null) {
         // Deduction finished: swap the incomplete recipe for the complete one
         if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") == true
            && itemstack.getDamageValue() <= 1) {
            String _tagName = "推算";
            boolean _tagValue = false;
            CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));

            ItemStack _shrinkStackOrClear = new ItemStack(VeldeniaModItems.TIE_ZHUA_YING_LI_GU_CAN_GU_FANG.get());
            if (entity instanceof Player) {
               Player _player = (Player)entity;
               // Matching compares against this stack by reference and also requires the
               // TIE_ZHUA_YING_LI_GU_CAN_GU_FANG item. At most one item is removed, and the
               // player's crafting grid is searched as well.
               _player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _shrinkStackOrClear.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
            }

            if (entity instanceof Player) {
               Player _player = (Player)entity;
               ItemStack _setstack = new ItemStack(VeldeniaModItems.TIE_ZHUA_YING_LI_GU_GU_FANG.get()).copy();
               _setstack.setCount(1);
               ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
            }
         }

         // Start a new deduction
         if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") == false
            && itemstack.getDamageValue() == 0) {
            // The flag test above sees any clearing the finish branch just did. So a flagged stack
            // at damage 0 finishes and restarts in one call, and the finish branch then waits for
            // damage to fall from 50 to 1 or lower.
            itemstack.setDamageValue(50);
            String _tagName = "推算";
            boolean _tagValue = true;
            CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
         }

         YichufumoProcedure.execute(world, itemstack);
      }
   }
}
