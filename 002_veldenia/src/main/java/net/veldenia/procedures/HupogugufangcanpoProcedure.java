/*
 * Turns a flagged item stack into another item once its damage is 1 or less, and arms an
 * unflagged, undamaged stack by setting damage 50 and the "推算" flag. Both checks share that flag,
 * and YichufumoProcedure then runs for any non-null entity.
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

public class HupogugufangcanpoProcedure {
   public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
      if (entity != null) {
         // Only a stack with the flag set and damage 0 or 1 passes.
         if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") && itemstack.getDamageValue() <= 1) {
            CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", false));
            if (entity instanceof Player _player) {
               ItemStack _setstack = new ItemStack(VeldeniaModItems.HUPOGUGUCANFANG.get());
               // Removes at most one item, and only if this very stack is in the inventory and is
               // a HUPOGUGUCANFANG.
               _player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
            }

            if (entity instanceof Player _player) {
               ItemStack _setstack = new ItemStack(VeldeniaModItems.HUNPOGUGUFANG.get()).copy();
               _setstack.setCount(1);
               // Gives exactly one HUNPOGUGUFANG to the player.
               ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
            }
         }

         // The flag is read again here, so a stack whose flag the first block cleared at damage 0
         // is armed again.
         if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("推算") && itemstack.getDamageValue() == 0) {
            itemstack.setDamageValue(50);
            CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean("推算", true));
         }

         YichufumoProcedure.execute(world, itemstack);
      }
   }
}
