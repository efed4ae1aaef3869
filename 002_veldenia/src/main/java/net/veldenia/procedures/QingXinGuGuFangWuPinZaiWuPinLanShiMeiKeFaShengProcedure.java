/*
 * Fills the item handler carried by a stack with a fixed layout across slots 0 to 16: one item
 * each in slots 0 to 7, 64 GUCAIYUANSHI in each of slots 8 to 11, and empty slots 12 to 16. Each
 * slot is written in its own block that looks up the capability again and does nothing if the
 * handler is absent or not modifiable. Every write replaces the slot's contents outright rather
 * than merging with them, and the handler must have at least 17 slots.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class QingXinGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
   public static void execute(ItemStack itemstack) {
      // The null context asks for the handler without a side; the instanceof pattern both checks
      // for a modifiable handler and binds it, so a stack without one skips this and every later
      // block.
      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
         ItemStack _setstack = new ItemStack(VeldeniaModItems.QING_XIN_GU.get()).copy();
         _setstack.setCount(1);
         // setStackInSlot does not hand back the previous stack, so anything that sat in slot 0 is
         // gone from the handler after this.
         _modHandlerItemSetSlot.setStackInSlot(0, _setstack);
      }

      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
         ItemStack _setstack = new ItemStack(VeldeniaModItems.E_NIAN_GU.get()).copy();
         _setstack.setCount(1);
         // E_NIAN_GU goes into both slot 1 and slot 3, with SIZHUANENIANGU between them in slot 2.
         _modHandlerItemSetSlot.setStackInSlot(1, _setstack);
      }

      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
         ItemStack _setstack = new ItemStack(VeldeniaModItems.SIZHUANENIANGU.get()).copy();
         _setstack.setCount(1);
         _modHandlerItemSetSlot.setStackInSlot(2, _setstack);
      }

      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
         ItemStack _setstack = new ItemStack(VeldeniaModItems.E_NIAN_GU.get()).copy();
         _setstack.setCount(1);
         _modHandlerItemSetSlot.setStackInSlot(3, _setstack);
      }

      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
         ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHANSUIJIGU.get()).copy();
         _setstack.setCount(1);
         // Slots 4 and 5 both receive one ERZHANSUIJIGU.
         _modHandlerItemSetSlot.setStackInSlot(4, _setstack);
      }

      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
         ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHANSUIJIGU.get()).copy();
         _setstack.setCount(1);
         _modHandlerItemSetSlot.setStackInSlot(5, _setstack);
      }

      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
         ItemStack _setstack = new ItemStack(VeldeniaModItems.SHEXINGUSIZHUAN.get()).copy();
         _setstack.setCount(1);
         // Slots 6 and 7 take the last two single items, SHEXINGUSIZHUAN and then
         // SANZHUANSHEXINGGU.
         _modHandlerItemSetSlot.setStackInSlot(6, _setstack);
      }

      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
         ItemStack _setstack = new ItemStack(VeldeniaModItems.SANZHUANSHEXINGGU.get()).copy();
         _setstack.setCount(1);
         _modHandlerItemSetSlot.setStackInSlot(7, _setstack);
      }

      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
         ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
         // Slots 8 to 11 each get a count of 64, so the layout holds 4 × 64 = 256 GUCAIYUANSHI in
         // total.
         _setstack.setCount(64);
         _modHandlerItemSetSlot.setStackInSlot(8, _setstack);
      }

      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
         ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
         _setstack.setCount(64);
         _modHandlerItemSetSlot.setStackInSlot(9, _setstack);
      }

      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
         ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
         _setstack.setCount(64);
         _modHandlerItemSetSlot.setStackInSlot(10, _setstack);
      }

      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
         ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
         _setstack.setCount(64);
         _modHandlerItemSetSlot.setStackInSlot(11, _setstack);
      }

      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
         // An ItemStack of air is the empty stack whatever its count, so writing it clears slot
         // 12; the same holds for slots 13 to 16.
         ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
         _setstack.setCount(1);
         _modHandlerItemSetSlot.setStackInSlot(12, _setstack);
      }

      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
         ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
         _setstack.setCount(1);
         _modHandlerItemSetSlot.setStackInSlot(13, _setstack);
      }

      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
         ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
         _setstack.setCount(1);
         _modHandlerItemSetSlot.setStackInSlot(14, _setstack);
      }

      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
         ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
         _setstack.setCount(1);
         _modHandlerItemSetSlot.setStackInSlot(15, _setstack);
      }

      if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
         ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
         _setstack.setCount(1);
         // Slot 16 is the highest index written, which is why the handler needs 17 slots.
         _modHandlerItemSetSlot.setStackInSlot(16, _setstack);
      }
   }
}
