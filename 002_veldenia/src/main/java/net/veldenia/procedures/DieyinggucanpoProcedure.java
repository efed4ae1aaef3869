/*
 * Cycles the used stack through two states held in a custom-data boolean flag and its damage
 * value. A stack at damage 0 without the flag gets damage 50 and the flag. Once the flag is set
 * and damage is at most 1, the flag is cleared, this stack is removed, and one DIEYINGGUGUFANG is
 * given. YichufumoProcedure runs on every call.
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

public class DieyinggucanpoProcedure {

   public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
      if (entity == null) {
         return;
      }
      if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("\u63a8\u7b97") && itemstack.getDamageValue() <= 1) {
         String tag = "\u63a8\u7b97";
         CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(tag, false));
         if (entity instanceof Player _player) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.DIEYINGGUCANFANG.get());
            // The predicate matches by identity, so at most one item is removed, and only from
            // this exact stack, and only if it is a DIEYINGGUCANFANG.
            _player.getInventory().clearOrCountMatchingItems(p -> p == itemstack && _setstack.getItem() == p.getItem(), 1, _player.inventoryMenu.getCraftSlots());
         }
         if (entity instanceof Player _player) {
            ItemStack _setstack = (new ItemStack(VeldeniaModItems.DIEYINGGUGUFANG.get()))
                  .copy();
            _setstack.setCount(1);
            ItemHandlerHelper.giveItemToPlayer(_player, _setstack);
         }
      }
      // With the flag set and damage 0, the first block clears the flag, so this block also runs
      // in the same call and sets damage 50 and the flag again.
      if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("\u63a8\u7b97") && itemstack.getDamageValue() == 0) {
         {
            ItemStack _ist = itemstack;
            _ist.setDamageValue(50);
         }
         String tag = "\u63a8\u7b97";
         CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _tag -> _tag.putBoolean(tag, true));
      }
      YichufumoProcedure.execute(world, itemstack);
   }
}
