/*
 * Writes fixed contents into slots 0 to 16 of the item handler attached to the given stack,
 * overwriting whatever those slots held. Each write looks the capability up again and is skipped
 * if the stack has no handler or the handler is not modifiable, so a stack without one is left
 * untouched. Slots 0 to 11 receive set items and counts, and slots 12 to 16 are emptied.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class BaiGuiYeXingGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
    /**
     * Assumes the handler has at least 17 slots, since indices up to 16 are written once the
     * capability is found.
     */
    public static void execute(ItemStack itemstack) {
        // Slot 0 holds one BAIGUIYEXINGGU. The single-argument ItemStack constructor gives a count
        // of 1, as in slots 1 to 5.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmSlotSet)
            _ihmSlotSet.setStackInSlot(0, new ItemStack(VeldeniaModItems.BAIGUIYEXINGGU.get()).copy());
        // Slots 1 to 3 each get one GUI_YAN_GU and slots 4 and 5 one HE_HUN_GU, so the same item
        // sits in several separate slots rather than in one stack.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmSlotSet)
            _ihmSlotSet.setStackInSlot(1, new ItemStack(VeldeniaModItems.GUI_YAN_GU.get()).copy());
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmSlotSet)
            _ihmSlotSet.setStackInSlot(2, new ItemStack(VeldeniaModItems.GUI_YAN_GU.get()).copy());
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmSlotSet)
            _ihmSlotSet.setStackInSlot(3, new ItemStack(VeldeniaModItems.GUI_YAN_GU.get()).copy());
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmSlotSet)
            _ihmSlotSet.setStackInSlot(4, new ItemStack(VeldeniaModItems.HE_HUN_GU.get()).copy());
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmSlotSet)
            _ihmSlotSet.setStackInSlot(5, new ItemStack(VeldeniaModItems.HE_HUN_GU.get()).copy());
        // Slots 6 to 8 get 44 each of three different items, with the count given explicitly,
        // unlike the earlier slots.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmSlotSet)
            _ihmSlotSet.setStackInSlot(6, new ItemStack(VeldeniaModItems.ERZHUANHUNPO.get(), 44).copy());
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmSlotSet)
            _ihmSlotSet.setStackInSlot(7, new ItemStack(VeldeniaModItems.SANZHUNHUNPO.get(), 44).copy());
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmSlotSet)
            _ihmSlotSet.setStackInSlot(8, new ItemStack(VeldeniaModItems.SIZHUANHUNPO.get(), 44).copy());
        // Slots 9 to 11 each get a full 64 of GUCAIYUANSHI, 192 in all across the three slots.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmSlotSet)
            _ihmSlotSet.setStackInSlot(9, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64).copy());
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmSlotSet)
            _ihmSlotSet.setStackInSlot(10, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64).copy());
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmSlotSet)
            _ihmSlotSet.setStackInSlot(11, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64).copy());
        // An ItemStack of air is an empty stack, so slots 12 to 16 are cleared and anything placed
        // there before the call is discarded.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmSlotSet)
            _ihmSlotSet.setStackInSlot(12, new ItemStack(Blocks.AIR).copy());
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmSlotSet)
            _ihmSlotSet.setStackInSlot(13, new ItemStack(Blocks.AIR).copy());
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmSlotSet)
            _ihmSlotSet.setStackInSlot(14, new ItemStack(Blocks.AIR).copy());
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmSlotSet)
            _ihmSlotSet.setStackInSlot(15, new ItemStack(Blocks.AIR).copy());
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmSlotSet)
            _ihmSlotSet.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
    }
}
