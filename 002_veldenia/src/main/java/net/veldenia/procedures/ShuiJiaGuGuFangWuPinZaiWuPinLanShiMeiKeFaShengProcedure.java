/*
 * Fills an item stack's own item-handler inventory with a fixed set of contents. The single method
 * writes slots 0 through 16 in order, each in its own block. Slots 0 to 8 receive set items with
 * set counts, and slots 9 to 16 receive air stacks. Whatever those slots held before is replaced,
 * and nothing is read from the existing contents.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ShuiJiaGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
    /**
     * The stack is the only input. If it exposes no modifiable item handler, every block is
     * skipped and the method returns without changing anything. Calling it twice gives the same
     * result, because each slot is replaced rather than added to.
     */
    public static void execute(ItemStack itemstack) {
        // The capability is looked up with a null context and looked up again in every block. It
        // must be an IItemHandlerModifiable, because only that interface offers setStackInSlot,
        // which overwrites a slot outright instead of merging into it.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_JIA_GU.get()).copy();
            // Most slots get a count of 1, but slots 4 and 8 get 50 and slots 6 and 7 get 10.
            // Slots 2 and 3 each hold one copy of the same item.
            _setstack.setCount(1);
            inv.setStackInSlot(0, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_ZHAO_GU.get()).copy();
            _setstack.setCount(1);
            inv.setStackInSlot(1, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_KE_GU.get()).copy();
            _setstack.setCount(1);
            inv.setStackInSlot(2, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_KE_GU.get()).copy();
            _setstack.setCount(1);
            inv.setStackInSlot(3, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
            _setstack.setCount(50);
            // Slot 8 below gets the same item and count, so the handler ends up with 100 of this
            // item split over two slots.
            inv.setStackInSlot(4, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_GUANG_GU.get()).copy();
            _setstack.setCount(1);
            inv.setStackInSlot(5, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
            // The stack is built from a block, so the slot holds that block's item form.
            ItemStack _setstack = new ItemStack(VeldeniaModBlocks.SHANGYOUHUA.get()).copy();
            _setstack.setCount(10);
            inv.setStackInSlot(6, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
            ItemStack _setstack = new ItemStack(VeldeniaModBlocks.DUANLANGHUA.get()).copy();
            _setstack.setCount(10);
            inv.setStackInSlot(7, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
            _setstack.setCount(50);
            inv.setStackInSlot(8, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
            // An air stack counts as empty whatever count is set on it, so this block and the
            // seven after it clear slots 9 to 16.
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            inv.setStackInSlot(9, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            inv.setStackInSlot(10, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            inv.setStackInSlot(11, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            inv.setStackInSlot(12, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            inv.setStackInSlot(13, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            inv.setStackInSlot(14, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            inv.setStackInSlot(15, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            inv.setStackInSlot(16, _setstack);
        }
    }
}
