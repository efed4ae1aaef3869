/*
 * Fills slots 0 to 16 of the item handler attached to the given stack with fixed contents,
 * replacing what was there. Each write fetches the capability again and is skipped when there is
 * no modifiable handler. Slots 1 to 4 hold the same four item types, in the same order, that
 * BaiShiGuGuFangDangYouJiKongQiShiShiTiDeWeiZhiProcedure requires in menu slots 0 to 3, with a
 * BAI_SHI_GU ahead of them in slot 0.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class BaiShiGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
    /**
     * Assumes the handler has at least 17 slots, since indices up to 16 are written once the
     * capability is found.
     */
    public static void execute(ItemStack itemstack) {
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmSlotSet)
            _ihmSlotSet.setStackInSlot(0, new ItemStack(VeldeniaModItems.BAI_SHI_GU.get()).copy());
        // Counts differ per slot: 5 porkchops here, 10 GUCAIYUANSHI in slot 2, and one item each
        // in slots 0, 3 and 4 from the single-argument constructor.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmSlotSet)
            _ihmSlotSet.setStackInSlot(1, new ItemStack(Items.PORKCHOP, 5).copy());
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmSlotSet)
            _ihmSlotSet.setStackInSlot(2, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 10).copy());
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmSlotSet)
            _ihmSlotSet.setStackInSlot(3, new ItemStack(Items.WHITE_DYE).copy());
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmSlotSet)
            _ihmSlotSet.setStackInSlot(4, new ItemStack(VeldeniaModItems.ZHI_XIN_CAO_GEN.get()).copy());
        // Slots 5 to 16, twelve in all, are set to an air stack, which is empty, so they end up
        // cleared. This is a wider empty range than the 12 to 16 used by
        // BaiGuiYeXingGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmSlotSet)
            _ihmSlotSet.setStackInSlot(5, new ItemStack(Blocks.AIR).copy());
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmSlotSet)
            _ihmSlotSet.setStackInSlot(6, new ItemStack(Blocks.AIR).copy());
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmSlotSet)
            _ihmSlotSet.setStackInSlot(7, new ItemStack(Blocks.AIR).copy());
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmSlotSet)
            _ihmSlotSet.setStackInSlot(8, new ItemStack(Blocks.AIR).copy());
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmSlotSet)
            _ihmSlotSet.setStackInSlot(9, new ItemStack(Blocks.AIR).copy());
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmSlotSet)
            _ihmSlotSet.setStackInSlot(10, new ItemStack(Blocks.AIR).copy());
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _ihmSlotSet)
            _ihmSlotSet.setStackInSlot(11, new ItemStack(Blocks.AIR).copy());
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
