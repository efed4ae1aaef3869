/*
 * Overwrites slots 0 through 16 of the given stack's item handler with a fixed layout: set items
 * and counts in slots 0 to 5, and air in slots 6 to 16. Each slot write looks up the capability
 * afresh and happens only when the handler is an IItemHandlerModifiable, so a stack without one is
 * left unchanged. Earlier contents of those slots are replaced, not merged, and calling it again
 * restores the same layout.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ChouPiFeiChongGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
   /**
    * Needs only the stack, because every change goes into the stack's own handler rather than into
    * a world or entity.
    */
   public static void execute(ItemStack itemstack) {
      // The item handler capability for items takes no context, which is why null is passed.
      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandUsingItem) {
         // Each slot gets its own newly built stack, so no two slots share one ItemStack instance.
         ItemStack _setstack = new ItemStack(VeldeniaModItems.CHOU_PI_FEI_CHONG.get()).copy();
         _setstack.setCount(1);
         _modHandUsingItem.setStackInSlot(0, _setstack);
      }
      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandUsingItem) {
         ItemStack _setstack = new ItemStack(VeldeniaModItems.CHOU_PI_GU.get()).copy();
         _setstack.setCount(1);
         _modHandUsingItem.setStackInSlot(1, _setstack);
      }
      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandUsingItem) {
         // Slot 2 takes a vanilla fermented spider eye, while the slots around it take items from
         // the mod's own registries.
         ItemStack _setstack = new ItemStack(Items.FERMENTED_SPIDER_EYE).copy();
         _setstack.setCount(1);
         _modHandUsingItem.setStackInSlot(2, _setstack);
      }
      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandUsingItem) {
         // setCount fixes the slot's amount outright, so slot 3 ends with exactly 10 whatever it
         // held before.
         ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
         _setstack.setCount(10);
         _modHandUsingItem.setStackInSlot(3, _setstack);
      }
      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandUsingItem) {
         // Slot 4 gets 5 of the LAN_DU_CAO block item, which is built from the block through its
         // item form.
         ItemStack _setstack = new ItemStack(VeldeniaModBlocks.LAN_DU_CAO.get()).copy();
         _setstack.setCount(5);
         _modHandUsingItem.setStackInSlot(4, _setstack);
      }
      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandUsingItem) {
         ItemStack _setstack = new ItemStack(VeldeniaModBlocks.CHOU_YING_CAO.get()).copy();
         _setstack.setCount(10);
         _modHandUsingItem.setStackInSlot(5, _setstack);
      }
      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandUsingItem) {
         // A stack made from Blocks.AIR is empty, and setting its count to 1 keeps it empty, so
         // slots 6 through 16 are cleared.
         ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
         _setstack.setCount(1);
         _modHandUsingItem.setStackInSlot(6, _setstack);
      }
      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandUsingItem) {
         ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
         _setstack.setCount(1);
         _modHandUsingItem.setStackInSlot(7, _setstack);
      }
      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandUsingItem) {
         ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
         _setstack.setCount(1);
         _modHandUsingItem.setStackInSlot(8, _setstack);
      }
      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandUsingItem) {
         ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
         _setstack.setCount(1);
         _modHandUsingItem.setStackInSlot(9, _setstack);
      }
      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandUsingItem) {
         ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
         _setstack.setCount(1);
         _modHandUsingItem.setStackInSlot(10, _setstack);
      }
      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandUsingItem) {
         ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
         _setstack.setCount(1);
         _modHandUsingItem.setStackInSlot(11, _setstack);
      }
      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandUsingItem) {
         ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
         _setstack.setCount(1);
         _modHandUsingItem.setStackInSlot(12, _setstack);
      }
      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandUsingItem) {
         ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
         _setstack.setCount(1);
         _modHandUsingItem.setStackInSlot(13, _setstack);
      }
      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandUsingItem) {
         ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
         _setstack.setCount(1);
         _modHandUsingItem.setStackInSlot(14, _setstack);
      }
      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandUsingItem) {
         ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
         _setstack.setCount(1);
         _modHandUsingItem.setStackInSlot(15, _setstack);
      }
      // Slot 16 is the last one written; any handler slots beyond it keep their existing contents.
      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandUsingItem) {
         ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
         _setstack.setCount(1);
         _modHandUsingItem.setStackInSlot(16, _setstack);
      }
   }
}
