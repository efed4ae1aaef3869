/*
 * Overwrites slots 0 to 16 of an item's own item handler with a fixed set of stacks, so that
 * calling it returns the contents to the same layout each time. Every slot is written by its own
 * block, and each block looks up the capability again. A stack without a modifiable handler is
 * left unchanged. Slots beyond 16, if the handler has any, are never touched. Whatever those
 * seventeen slots held before is replaced without being returned or dropped.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Holds no state. The single static method works only on the stack it is passed, so it can be
 * called again on the same stack and gives the same result.
 */
public class ZhuifenggugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {

    /**
     * The caller must pass the stack whose inventory should be reset. Passing a stack with no item
     * handler is harmless, because every block is skipped.
     */
    public static void execute(ItemStack itemstack) {

        // The pattern match needs the modifiable form, since only that form offers setStackInSlot.
        // A handler that can only be read does not match, so the block does nothing.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.ZHUI_FENG_GU.get()).copy();
            // A count of one means slots 0, 1 and 2 each hold exactly one item of a different
            // kind.
            _setstack.setCount(1);
            itemHandlerModifiable.setStackInSlot(0, _setstack);
        }

        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
            ItemStack _setstack = (new ItemStack((VeldeniaModItems.LONG_JUAN_FENG_GU.get()))
                    .copy());
            _setstack.setCount(1);
            itemHandlerModifiable.setStackInSlot(1, _setstack);
        }

        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
            ItemStack _setstack = (new ItemStack((VeldeniaModItems.XUAN_FENG_LUN_GU.get()))
                    .copy());
            _setstack.setCount(1);
            itemHandlerModifiable.setStackInSlot(2, _setstack);
        }

        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
            ItemStack _setstack = (new ItemStack((VeldeniaModItems.GUCAIYUANSHI.get()))
                    .copy());
            // Slot 3 gets a full stack of 64. Slots 9, 10 and 11 below get the same item and
            // count, so four slots hold 256 of it in total.
            _setstack.setCount(64);
            itemHandlerModifiable.setStackInSlot(3, _setstack);
        }

        // Slots 4 through 8 are five identical blocks, each placing a single copy of the same
        // item. Together they make five separate one-item stacks rather than one stack of five.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
            ItemStack _setstack = (new ItemStack((VeldeniaModItems.QING_FENG_LUN_GU.get()))
                    .copy());
            _setstack.setCount(1);
            itemHandlerModifiable.setStackInSlot(4, _setstack);
        }

        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
            ItemStack _setstack = (new ItemStack((VeldeniaModItems.QING_FENG_LUN_GU.get()))
                    .copy());
            _setstack.setCount(1);
            itemHandlerModifiable.setStackInSlot(5, _setstack);
        }

        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
            ItemStack _setstack = (new ItemStack((VeldeniaModItems.QING_FENG_LUN_GU.get()))
                    .copy());
            _setstack.setCount(1);
            itemHandlerModifiable.setStackInSlot(6, _setstack);
        }

        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
            ItemStack _setstack = (new ItemStack((VeldeniaModItems.QING_FENG_LUN_GU.get()))
                    .copy());
            _setstack.setCount(1);
            itemHandlerModifiable.setStackInSlot(7, _setstack);
        }

        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
            ItemStack _setstack = (new ItemStack((VeldeniaModItems.QING_FENG_LUN_GU.get()))
                    .copy());
            _setstack.setCount(1);
            itemHandlerModifiable.setStackInSlot(8, _setstack);
        }

        // Resumes the 64-count stacks. Changing this item or count should be mirrored in slot 3
        // above to keep the four matching.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
            ItemStack _setstack = (new ItemStack((VeldeniaModItems.GUCAIYUANSHI.get()))
                    .copy());
            _setstack.setCount(64);
            itemHandlerModifiable.setStackInSlot(9, _setstack);
        }

        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
            ItemStack _setstack = (new ItemStack((VeldeniaModItems.GUCAIYUANSHI.get()))
                    .copy());
            _setstack.setCount(64);
            itemHandlerModifiable.setStackInSlot(10, _setstack);
        }

        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
            ItemStack _setstack = (new ItemStack((VeldeniaModItems.GUCAIYUANSHI.get()))
                    .copy());
            _setstack.setCount(64);
            itemHandlerModifiable.setStackInSlot(11, _setstack);
        }

        // Slots 12 through 16 are emptied rather than filled. An ItemStack of air counts as empty,
        // so the count of one set on it does not put an item there.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            itemHandlerModifiable.setStackInSlot(12, _setstack);
        }

        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            itemHandlerModifiable.setStackInSlot(13, _setstack);
        }

        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            itemHandlerModifiable.setStackInSlot(14, _setstack);
        }

        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            itemHandlerModifiable.setStackInSlot(15, _setstack);
        }

        // Slot 16 is the last one written, so a handler with fewer than seventeen slots depends on
        // how it treats an index it does not have.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            itemHandlerModifiable.setStackInSlot(16, _setstack);
        }
    }
}
