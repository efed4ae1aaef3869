/*
 * Overwrites the contents of an item's own inventory with a fixed set of items. The stack passed
 * in is asked for its item handler capability. When that handler can be written slot by slot,
 * slots 0 through 16 are set in ascending order: single items and stacks of 64 or 10 go into slots
 * 0 to 11, and empty stacks go into slots 12 to 16. Whatever those slots held before is replaced,
 * not merged, and slots above 16 are left as they were.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Holds only the static execute entry point and no state, so callers need no instance or setup.
 */
public class SizhuanyulinggugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
    /**
     * Takes the container item itself and returns nothing, because the change lands in the
     * handler's storage. If the capability is absent or the handler cannot be modified, every
     * block below is skipped and the item stays untouched.
     */
    public static void execute(ItemStack itemstack) {
        // The capability is looked up again in each block rather than once, so each slot write
        // rests on its own check. The handler is expected to have at least 17 slots, since indices
        // up to 16 are written without consulting getSlots().
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
            ItemStack survivalStack;
            (survivalStack = (new ItemStack((ItemLike)VeldeniaModItems.YU_LING_GU_4.get())).copy()).setCount(1);
            inv.setStackInSlot(0, survivalStack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
            ItemStack survivalStack;
            (survivalStack = (new ItemStack((ItemLike)VeldeniaModItems.YU_LING_GU_3.get())).copy()).setCount(1);
            inv.setStackInSlot(1, survivalStack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
            ItemStack survivalStack;
            (survivalStack = (new ItemStack((ItemLike)VeldeniaModItems.YU_LING_GU_3.get())).copy()).setCount(1);
            inv.setStackInSlot(2, survivalStack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
            ItemStack survivalStack;
            (survivalStack = (new ItemStack((ItemLike)VeldeniaModItems.GUCAIYUANSHI.get())).copy()).setCount(64);
            inv.setStackInSlot(3, survivalStack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
            ItemStack survivalStack;
            (survivalStack = (new ItemStack((ItemLike)VeldeniaModItems.YU_LANG_GU_3.get())).copy()).setCount(1);
            inv.setStackInSlot(4, survivalStack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
            ItemStack survivalStack;
            (survivalStack = (new ItemStack((ItemLike)VeldeniaModItems.GUCAIXIANXUE.get())).copy()).setCount(64);
            inv.setStackInSlot(5, survivalStack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
            ItemStack survivalStack;
            (survivalStack = (new ItemStack((ItemLike)VeldeniaModItems.QIANSHOUWANGLINGROU.get())).copy()).setCount(10);
            inv.setStackInSlot(6, survivalStack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
            ItemStack survivalStack;
            (survivalStack = (new ItemStack((ItemLike)VeldeniaModItems.QIANSHOUWANGLINGYANGPI.get())).copy()).setCount(10);
            inv.setStackInSlot(7, survivalStack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
            ItemStack survivalStack;
            (survivalStack = (new ItemStack((ItemLike)VeldeniaModItems.QIANSHOUWANGLINGYAN.get())).copy()).setCount(10);
            inv.setStackInSlot(8, survivalStack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
            ItemStack survivalStack;
            (survivalStack = (new ItemStack((ItemLike)VeldeniaModItems.GUCAIYUANSHI.get())).copy()).setCount(64);
            inv.setStackInSlot(9, survivalStack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
            ItemStack survivalStack;
            (survivalStack = (new ItemStack((ItemLike)VeldeniaModItems.GUCAIYUANSHI.get())).copy()).setCount(64);
            inv.setStackInSlot(10, survivalStack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
            ItemStack survivalStack;
            (survivalStack = (new ItemStack((ItemLike)VeldeniaModItems.GUCAIYUANSHI.get())).copy()).setCount(64);
            inv.setStackInSlot(11, survivalStack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
            ItemStack survivalStack;
            (survivalStack = (new ItemStack(Blocks.AIR)).copy()).setCount(1);
            inv.setStackInSlot(12, survivalStack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
            ItemStack survivalStack;
            (survivalStack = (new ItemStack(Blocks.AIR)).copy()).setCount(1);
            inv.setStackInSlot(13, survivalStack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
            ItemStack survivalStack;
            (survivalStack = (new ItemStack(Blocks.AIR)).copy()).setCount(1);
            inv.setStackInSlot(14, survivalStack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
            ItemStack survivalStack;
            (survivalStack = (new ItemStack(Blocks.AIR)).copy()).setCount(1);
            inv.setStackInSlot(15, survivalStack);
        }
        // Slot 16 is the highest index written and the last of the five cleared slots.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
            ItemStack survivalStack;
            (survivalStack = (new ItemStack(Blocks.AIR)).copy()).setCount(1);
            inv.setStackInSlot(16, survivalStack);
        }
    }
}
