/*
 * Fills the item handler stored on an item stack with fixed contents. Slot 0 gets one
 * XIONG_SHOU_YIN_XIE_GU item, slots 1 to 4 get ten each of XUELIANCAO, GUCAIXIANXUE, GUCAIYUANSHI
 * and GU_CAI_CHAN_CHU_SHI, and slots 5 through 16 get air stacks. Earlier contents of those slots
 * are overwritten, so every call resets the same seventeen slots to the same state. Each slot is
 * written in its own block that looks up the handler capability again, and nothing is written when
 * the stack has no modifiable handler.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class YizhuanxionghsouyinxuegugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
   /**
    * The stack needs a handler with at least 17 slots, since indices 0 to 16 are written; a
    * handler that is not an IItemHandlerModifiable is left untouched.
    */
   public static void execute(ItemStack itemstack) {
      // The null context asks for the stack's handler without a side, and the instanceof pattern
      // both checks the type and binds it for the write.
      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
         ItemStack _setstack = (new ItemStack((ItemLike)VeldeniaModItems.XIONG_SHOU_YIN_XIE_GU.get())).copy();
         // Slot 0 holds a single item, while each of the next four slots holds ten.
         _setstack.setCount(1);
         _itemHandlerModifiable.setStackInSlot(0, _setstack);
      }

      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
         ItemStack _setstack = (new ItemStack((ItemLike)VeldeniaModBlocks.XUELIANCAO.get())).copy();
         // The count of 10 is set on a freshly made one-item stack before it is placed in slot 1;
         // slots 2 to 4 repeat this with their own items.
         _setstack.setCount(10);
         _itemHandlerModifiable.setStackInSlot(1, _setstack);
      }

      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
         ItemStack _setstack = (new ItemStack((ItemLike)VeldeniaModItems.GUCAIXIANXUE.get())).copy();
         _setstack.setCount(10);
         _itemHandlerModifiable.setStackInSlot(2, _setstack);
      }

      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
         ItemStack _setstack = (new ItemStack((ItemLike)VeldeniaModItems.GUCAIYUANSHI.get())).copy();
         _setstack.setCount(10);
         _itemHandlerModifiable.setStackInSlot(3, _setstack);
      }

      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
         ItemStack _setstack = (new ItemStack((ItemLike)VeldeniaModItems.GU_CAI_CHAN_CHU_SHI.get())).copy();
         _setstack.setCount(10);
         _itemHandlerModifiable.setStackInSlot(4, _setstack);
      }

      // From slot 5 on, an AIR stack is written; an ItemStack of air counts as empty whatever its
      // count, so these writes clear anything held there before.
      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
         ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
         _setstack.setCount(1);
         _itemHandlerModifiable.setStackInSlot(5, _setstack);
      }

      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
         ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
         _setstack.setCount(1);
         _itemHandlerModifiable.setStackInSlot(6, _setstack);
      }

      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
         ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
         _setstack.setCount(1);
         _itemHandlerModifiable.setStackInSlot(7, _setstack);
      }

      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
         ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
         _setstack.setCount(1);
         _itemHandlerModifiable.setStackInSlot(8, _setstack);
      }

      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
         ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
         _setstack.setCount(1);
         _itemHandlerModifiable.setStackInSlot(9, _setstack);
      }

      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
         ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
         _setstack.setCount(1);
         _itemHandlerModifiable.setStackInSlot(10, _setstack);
      }

      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
         ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
         _setstack.setCount(1);
         _itemHandlerModifiable.setStackInSlot(11, _setstack);
      }

      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
         ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
         _setstack.setCount(1);
         _itemHandlerModifiable.setStackInSlot(12, _setstack);
      }

      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
         ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
         _setstack.setCount(1);
         _itemHandlerModifiable.setStackInSlot(13, _setstack);
      }

      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
         ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
         _setstack.setCount(1);
         _itemHandlerModifiable.setStackInSlot(14, _setstack);
      }

      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
         ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
         _setstack.setCount(1);
         _itemHandlerModifiable.setStackInSlot(15, _setstack);
      }

      // Slot 16 is the highest index written; any slots past it keep their contents.
      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable) {
         ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
         _setstack.setCount(1);
         _itemHandlerModifiable.setStackInSlot(16, _setstack);
      }

   }
}
