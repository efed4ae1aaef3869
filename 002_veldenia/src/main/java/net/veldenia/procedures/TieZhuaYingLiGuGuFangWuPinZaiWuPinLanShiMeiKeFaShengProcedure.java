/*
 * Fills the item's own item-handler storage with a fixed layout: slots 0 to 11 receive set stacks
 * of mod items, and slots 12 to 16 are emptied. Each write replaces whatever the slot held, so
 * running this again restores the same layout no matter what was taken out or put in. Every slot
 * is written in its own block, which fetches the capability again and skips the write when the
 * stack offers no modifiable handler.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class TieZhuaYingLiGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
   /**
    * The capability is queried with a null context. Slot indexes 0 through 16 are written, so the
    * handler needs at least 17 slots for every write to land.
    */
   public static void execute(ItemStack itemstack) {
      // The instanceof pattern both tests for a handler that supports setStackInSlot and binds it.
      // A handler that is not IItemHandlerModifiable, or no handler at all, turns this block into
      // a no-op.
      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetItem) {
         ItemStack _setstack = new ItemStack(VeldeniaModItems.HU_LI_GU.get()).copy();
         _setstack.setCount(1);
         // Slots 0 to 5 and slot 7 each hold exactly one item.
         _modHandlerSetItem.setStackInSlot(0, _setstack);
      }

      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetItem) {
         ItemStack _setstack = new ItemStack(VeldeniaModItems.JUN_ZHI_LI_GU.get()).copy();
         _setstack.setCount(1);
         _modHandlerSetItem.setStackInSlot(1, _setstack);
      }

      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetItem) {
         ItemStack _setstack = new ItemStack(VeldeniaModItems.SHIJUNZHILIGU.get()).copy();
         _setstack.setCount(1);
         _modHandlerSetItem.setStackInSlot(2, _setstack);
      }

      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetItem) {
         // Slot 3 repeats the item placed in slot 1, so the layout holds two JUN_ZHI_LI_GU.
         ItemStack _setstack = new ItemStack(VeldeniaModItems.JUN_ZHI_LI_GU.get()).copy();
         _setstack.setCount(1);
         _modHandlerSetItem.setStackInSlot(3, _setstack);
      }

      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetItem) {
         ItemStack _setstack = new ItemStack(VeldeniaModItems.LEIDIANLANGLIGU.get()).copy();
         _setstack.setCount(1);
         _modHandlerSetItem.setStackInSlot(4, _setstack);
      }

      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetItem) {
         ItemStack _setstack = new ItemStack(VeldeniaModItems.LIEYANXIONGLIGU.get()).copy();
         _setstack.setCount(1);
         _modHandlerSetItem.setStackInSlot(5, _setstack);
      }

      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetItem) {
         // Slots 6 and 8 both get 10 YING_YU_4, with a single YING_DAN_4 between them in slot 7.
         ItemStack _setstack = new ItemStack(VeldeniaModItems.YING_YU_4.get()).copy();
         _setstack.setCount(10);
         _modHandlerSetItem.setStackInSlot(6, _setstack);
      }

      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetItem) {
         ItemStack _setstack = new ItemStack(VeldeniaModItems.YING_DAN_4.get()).copy();
         _setstack.setCount(1);
         _modHandlerSetItem.setStackInSlot(7, _setstack);
      }

      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetItem) {
         ItemStack _setstack = new ItemStack(VeldeniaModItems.YING_YU_4.get()).copy();
         _setstack.setCount(10);
         _modHandlerSetItem.setStackInSlot(8, _setstack);
      }

      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetItem) {
         ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
         // Slots 9, 10 and 11 each take 64 GUCAIYUANSHI, 192 in total.
         _setstack.setCount(64);
         _modHandlerSetItem.setStackInSlot(9, _setstack);
      }

      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetItem) {
         ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
         _setstack.setCount(64);
         _modHandlerSetItem.setStackInSlot(10, _setstack);
      }

      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetItem) {
         ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
         _setstack.setCount(64);
         _modHandlerSetItem.setStackInSlot(11, _setstack);
      }

      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetItem) {
         // An air stack counts as empty whatever its count, so slots 12 to 16 end up cleared and
         // the count of 1 has no effect.
         ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
         _setstack.setCount(1);
         _modHandlerSetItem.setStackInSlot(12, _setstack);
      }

      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetItem) {
         ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
         _setstack.setCount(1);
         _modHandlerSetItem.setStackInSlot(13, _setstack);
      }

      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetItem) {
         ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
         _setstack.setCount(1);
         _modHandlerSetItem.setStackInSlot(14, _setstack);
      }

      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetItem) {
         ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
         _setstack.setCount(1);
         _modHandlerSetItem.setStackInSlot(15, _setstack);
      }

      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetItem) {
         ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
         _setstack.setCount(1);
         // Slot 16 is the highest index touched, so any slots past it keep their contents.
         _modHandlerSetItem.setStackInSlot(16, _setstack);
      }
   }
}
