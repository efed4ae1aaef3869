/*
 * Overwrites slots 0 to 16 of the item handler carried by the given stack with a fixed loadout.
 * Slots 0–2, 5 and 6 get single items, slot 3 gets fifteen of one block, slot 7 five of another,
 * and slots 4 and 8 each get 64 of the same item. Slots 9 to 16 get empty stacks. Each slot is
 * written in its own block that fetches the capability again, and whatever a slot held before is
 * replaced, not merged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class DiejiegugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {

   /**
    * Every slot write runs without looking at the slot's current contents, so a second call gives
    * the same loadout rather than doubled counts. If the stack has no item handler, or one that is
    * not IItemHandlerModifiable, every block is skipped and nothing changes.
    */
   public static void execute(ItemStack itemstack) {
      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
         // The explicit copy means each slot gets its own stack instance, so a later change to one
         // slot's stack cannot reach another slot.
         ItemStack _setstack = (new ItemStack(VeldeniaModItems.DIEJIEGU.get()))
               .copy();
         // The count is set after construction; the same pattern sets 1, 5, 15 or 64 in the other
         // blocks.
         _setstack.setCount(1);
         itemHandlerModifiable.setStackInSlot(0, _setstack);
      }
      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
         ItemStack _setstack = (new ItemStack(VeldeniaModItems.XIMOGU.get()))
               .copy();
         _setstack.setCount(1);
         itemHandlerModifiable.setStackInSlot(1, _setstack);
      }
      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
         ItemStack _setstack = (new ItemStack(VeldeniaModItems.XIMOGU.get()))
               .copy();
         _setstack.setCount(1);
         itemHandlerModifiable.setStackInSlot(2, _setstack);
      }
      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
         // Slot 3 holds a block's item form, with the count of 15 applied the same way as for the
         // single-item slots.
         ItemStack _setstack = (new ItemStack(VeldeniaModBlocks.KONGJIECAO.get()))
               .copy();
         _setstack.setCount(15);
         itemHandlerModifiable.setStackInSlot(3, _setstack);
      }
      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
         ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()))
               .copy();
         // Slots 4 and 8 both receive 64 of this item, so the loadout carries 128 of it split
         // across two slots.
         _setstack.setCount(64);
         itemHandlerModifiable.setStackInSlot(4, _setstack);
      }
      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
         ItemStack _setstack = (new ItemStack(VeldeniaModItems.BUXIGU.get()))
               .copy();
         _setstack.setCount(1);
         itemHandlerModifiable.setStackInSlot(5, _setstack);
      }
      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
         ItemStack _setstack = (new ItemStack(VeldeniaModItems.QIANSHOUBAOPI.get()))
               .copy();
         _setstack.setCount(1);
         itemHandlerModifiable.setStackInSlot(6, _setstack);
      }
      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
         ItemStack _setstack = (new ItemStack(VeldeniaModBlocks.YUZHANGHUA.get()))
               .copy();
         _setstack.setCount(5);
         itemHandlerModifiable.setStackInSlot(7, _setstack);
      }
      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
         ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()))
               .copy();
         _setstack.setCount(64);
         itemHandlerModifiable.setStackInSlot(8, _setstack);
      }
      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
         // An ItemStack of air counts as empty whatever count is set, so this block and the ones
         // up to slot 16 clear their slots instead of inserting anything.
         ItemStack _setstack = (new ItemStack(Blocks.AIR))
               .copy();
         _setstack.setCount(1);
         itemHandlerModifiable.setStackInSlot(9, _setstack);
      }
      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
         ItemStack _setstack = (new ItemStack(Blocks.AIR))
               .copy();
         _setstack.setCount(1);
         itemHandlerModifiable.setStackInSlot(10, _setstack);
      }
      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
         ItemStack _setstack = (new ItemStack(Blocks.AIR))
               .copy();
         _setstack.setCount(1);
         itemHandlerModifiable.setStackInSlot(11, _setstack);
      }
      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
         ItemStack _setstack = (new ItemStack(Blocks.AIR))
               .copy();
         _setstack.setCount(1);
         itemHandlerModifiable.setStackInSlot(12, _setstack);
      }
      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
         ItemStack _setstack = (new ItemStack(Blocks.AIR))
               .copy();
         _setstack.setCount(1);
         itemHandlerModifiable.setStackInSlot(13, _setstack);
      }
      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
         ItemStack _setstack = (new ItemStack(Blocks.AIR))
               .copy();
         _setstack.setCount(1);
         itemHandlerModifiable.setStackInSlot(14, _setstack);
      }
      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
         ItemStack _setstack = (new ItemStack(Blocks.AIR))
               .copy();
         _setstack.setCount(1);
         itemHandlerModifiable.setStackInSlot(15, _setstack);
      }
      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
         ItemStack _setstack = (new ItemStack(Blocks.AIR))
               .copy();
         _setstack.setCount(1);
         // Slot 16 is the last slot written; any slots from 17 on keep their contents.
         itemHandlerModifiable.setStackInSlot(16, _setstack);
      }
   }
}
