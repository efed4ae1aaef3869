/*
 * Overwrites slots 0 to 16 of an item's own item handler with a fixed layout. Slots 0 to 3 get one
 * each of four mod items, and slots 4 and 8 get 50 GUCAIYUANSHI. Slot 5 gets an enchanting table,
 * slot 6 gets 10 XINGXINGSHI, slot 7 gets 10 ender pearls, and slots 9 to 16 get empty stacks.
 * Each slot is written in its own block that looks up the capability again. When the stack has no
 * modifiable item handler every block is skipped and nothing changes, and slots above 16 are never
 * written.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class QiangqugugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
    /**
     * The stack is dereferenced at once, so it must not be null.
     */
    public static void execute(ItemStack itemstack) {
        // The pattern match binds the handler only when it is modifiable, since setStackInSlot is
        // not on the plain item handler interface.
        if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem)) {
            // A new ItemStack holds one item; copy and setCount then give an independent stack
            // with the wanted count.
            ItemStack _setstack = ((new ItemStack(VeldeniaModItems.QIANG_QU_GU.get())).copy());
            _setstack.setCount(1);
            // setStackInSlot replaces the slot's whole stack; the old contents are not merged or
            // returned.
            _modHandlerItem.setStackInSlot(0, _setstack);
        }
        if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem)) {
            ItemStack _setstack = ((new ItemStack(VeldeniaModItems.E_YUANLAOGURZHUAN.get())).copy());
            _setstack.setCount(1);
            _modHandlerItem.setStackInSlot(1, _setstack);
        }
        if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem)) {
            ItemStack _setstack = ((new ItemStack(VeldeniaModItems.DI_YU_GU.get())).copy());
            _setstack.setCount(1);
            _modHandlerItem.setStackInSlot(2, _setstack);
        }
        if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem)) {
            ItemStack _setstack = ((new ItemStack(VeldeniaModItems.YUAN_LAO_GU_1.get())).copy());
            _setstack.setCount(1);
            _modHandlerItem.setStackInSlot(3, _setstack);
        }
        if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem)) {
            ItemStack _setstack = ((new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy());
            // Slot 4 and slot 8 each get 50 of this item, 100 in total across the two slots.
            _setstack.setCount(50);
            _modHandlerItem.setStackInSlot(4, _setstack);
        }
        if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem)) {
            // The enchanting table block goes in as its block item.
            ItemStack _setstack = ((new ItemStack(Blocks.ENCHANTING_TABLE)).copy());
            _setstack.setCount(1);
            _modHandlerItem.setStackInSlot(5, _setstack);
        }
        if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem)) {
            ItemStack _setstack = ((new ItemStack(VeldeniaModItems.XINGXINGSHI.get())).copy());
            _setstack.setCount(10);
            _modHandlerItem.setStackInSlot(6, _setstack);
        }
        if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem)) {
            // Ten ender pearls fit in one stack, whose vanilla limit is 16.
            ItemStack _setstack = ((new ItemStack(Items.ENDER_PEARL)).copy());
            _setstack.setCount(10);
            _modHandlerItem.setStackInSlot(7, _setstack);
        }
        if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem)) {
            ItemStack _setstack = ((new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy());
            _setstack.setCount(50);
            _modHandlerItem.setStackInSlot(8, _setstack);
        }
        if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem)) {
            // An AIR stack is always empty whatever its count, so this write clears slot 9 rather
            // than filling it.
            ItemStack _setstack = ((new ItemStack(Blocks.AIR)).copy());
            _setstack.setCount(1);
            _modHandlerItem.setStackInSlot(9, _setstack);
        }
        // Slots 10 to 16 are cleared the same way, one block each.
        if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem)) {
            ItemStack _setstack = ((new ItemStack(Blocks.AIR)).copy());
            _setstack.setCount(1);
            _modHandlerItem.setStackInSlot(10, _setstack);
        }
        if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem)) {
            ItemStack _setstack = ((new ItemStack(Blocks.AIR)).copy());
            _setstack.setCount(1);
            _modHandlerItem.setStackInSlot(11, _setstack);
        }
        if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem)) {
            ItemStack _setstack = ((new ItemStack(Blocks.AIR)).copy());
            _setstack.setCount(1);
            _modHandlerItem.setStackInSlot(12, _setstack);
        }
        if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem)) {
            ItemStack _setstack = ((new ItemStack(Blocks.AIR)).copy());
            _setstack.setCount(1);
            _modHandlerItem.setStackInSlot(13, _setstack);
        }
        if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem)) {
            ItemStack _setstack = ((new ItemStack(Blocks.AIR)).copy());
            _setstack.setCount(1);
            _modHandlerItem.setStackInSlot(14, _setstack);
        }
        if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem)) {
            ItemStack _setstack = ((new ItemStack(Blocks.AIR)).copy());
            _setstack.setCount(1);
            _modHandlerItem.setStackInSlot(15, _setstack);
        }
        // This is the last write, so any slot from 17 on keeps what it held.
        if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItem)) {
            ItemStack _setstack = ((new ItemStack(Blocks.AIR)).copy());
            _setstack.setCount(1);
            _modHandlerItem.setStackInSlot(16, _setstack);
        }
    }
}
