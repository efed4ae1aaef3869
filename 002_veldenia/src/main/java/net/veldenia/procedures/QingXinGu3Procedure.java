/*
 * Cycles a stack between two states using the boolean custom-data flag 推算 and its damage value. An
 * unflagged stack at zero damage is set to 50 damage and flagged. A flagged stack at damage 1 or
 * less is unflagged, taken out of the player's inventory and replaced by one QING_XIN_GU_GU_FANG
 * item. Both checks run in that order on each call, and YichufumoProcedure receives the stack
 * whenever the entity is not null.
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

public class QingXinGu3Procedure {
   public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
      if (entity == null) {
         return;
      } else {
         // A stack with no custom data reads the flag as false, so it can only take the second
         // branch.
         if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)
               .copyTag()
               .getBoolean("推算")
            && itemstack.getDamageValue() <= 1) {
            {
               String _tagName = "推算";
               boolean _tagValue = false;
               // Clearing the flag here means a stack still at damage 0 also meets the next check
               // in this same call, so it is given 50 damage and flagged again.
               CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
            }
            // Only this ticking stack matches, so no other copy of the item is taken.
            if (entity instanceof Player _player) {
               ItemStack _stktoremove = itemstack;
               _player.getInventory()
                  .clearOrCountMatchingItems(p -> p == itemstack && _stktoremove.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
            }
            if (entity instanceof Player _player) {
               ItemStack _setstack = new ItemStack(VeldeniaModItems.QING_XIN_GU_GU_FANG.get()).copy();
               _setstack.setCount(1);
               ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
            }
         }
         if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)
               .copyTag()
               .getBoolean("推算")
            && itemstack.getDamageValue() == 0) {
            {
               ItemStack _ist = itemstack;
               // Example: flag false and damage 0 become damage 50 and flag true; the first branch
               // then waits until damage is 1 or less.
               _ist.setDamageValue(50);
            }
            {
               String _tagName = "推算";
               boolean _tagValue = true;
               CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
            }
         }

         YichufumoProcedure.execute(world, itemstack);
      }
   }
}
