/*
 * Overwrites slots 0 through 16 of the item handler exposed by the given stack with a fixed
 * layout, discarding whatever each slot held before. Each slot is written in its own block, which
 * asks the stack for its item-handler capability again. A block writes only when that lookup
 * returns an IItemHandlerModifiable, so a stack without such a handler is left unchanged. Slots 0
 * to 11 receive mod items, with a count of 1 except in slots 6 to 8, which get 20 each, and slots
 * 12 to 16 are emptied. Repeated calls restore the same layout each time.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class LongLiGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
    public static void execute(ItemStack itemstack) {
        // The capability lookup passes null as its context; when it yields nothing or a handler
        // that is not modifiable, this slot is skipped rather than failing.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlotSet) {
            // A new ItemStack already starts at count 1, so the copy and setCount(1) still leave a
            // single item; slot 0 is the only slot given LONGLIGU.
            ItemStack _setstack = new ItemStack(VeldeniaModItems.LONGLIGU.get()).copy();
            _setstack.setCount(1);
            _modHandlerSlotSet.setStackInSlot(0, _setstack);
        }
        // Slots 1, 2 and 3 each get a single SHIJUNZHILIGU, rather than one slot holding three.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlotSet) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.SHIJUNZHILIGU.get()).copy();
            _setstack.setCount(1);
            _modHandlerSlotSet.setStackInSlot(1, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlotSet) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.SHIJUNZHILIGU.get()).copy();
            _setstack.setCount(1);
            _modHandlerSlotSet.setStackInSlot(2, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlotSet) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.SHIJUNZHILIGU.get()).copy();
            _setstack.setCount(1);
            _modHandlerSlotSet.setStackInSlot(3, _setstack);
        }
        // Slots 4 and 5 each hold one of two different items, LEIDIANLANGLIGU and then
        // LIEYANXIONGLIGU.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlotSet) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.LEIDIANLANGLIGU.get()).copy();
            _setstack.setCount(1);
            _modHandlerSlotSet.setStackInSlot(4, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlotSet) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.LIEYANXIONGLIGU.get()).copy();
            _setstack.setCount(1);
            _modHandlerSlotSet.setStackInSlot(5, _setstack);
        }
        // Slots 6, 7 and 8 are the only ones set to a count of 20 instead of 1, each with a
        // different item.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlotSet) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.WANSHOUWANGHUROU.get()).copy();
            _setstack.setCount(20);
            _modHandlerSlotSet.setStackInSlot(6, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlotSet) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.WAN_SHOUWANGXIONGPI.get()).copy();
            _setstack.setCount(20);
            _modHandlerSlotSet.setStackInSlot(7, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlotSet) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.WANLANGWUROU.get()).copy();
            _setstack.setCount(20);
            _modHandlerSlotSet.setStackInSlot(8, _setstack);
        }
        // Slots 9 to 11 go back to single items, one each of CHI_MA_JUN_LI_GU, QING_NIU_LAO_LI_GU
        // and SHI_GUI_FU_LI_GU.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlotSet) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.CHI_MA_JUN_LI_GU.get()).copy();
            _setstack.setCount(1);
            _modHandlerSlotSet.setStackInSlot(9, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlotSet) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.QING_NIU_LAO_LI_GU.get()).copy();
            _setstack.setCount(1);
            _modHandlerSlotSet.setStackInSlot(10, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlotSet) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.SHI_GUI_FU_LI_GU.get()).copy();
            _setstack.setCount(1);
            _modHandlerSlotSet.setStackInSlot(11, _setstack);
        }
        // A stack of air counts as empty whatever its count, so setting count 1 here still clears
        // slot 12; the same holds for slots 13 to 16.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlotSet) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            _modHandlerSlotSet.setStackInSlot(12, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlotSet) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            _modHandlerSlotSet.setStackInSlot(13, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlotSet) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            _modHandlerSlotSet.setStackInSlot(14, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlotSet) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            _modHandlerSlotSet.setStackInSlot(15, _setstack);
        }
        // Slot 16 is the highest index written, so any slots past it in the handler keep their
        // contents.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlotSet) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            _modHandlerSlotSet.setStackInSlot(16, _setstack);
        }
    }
}
