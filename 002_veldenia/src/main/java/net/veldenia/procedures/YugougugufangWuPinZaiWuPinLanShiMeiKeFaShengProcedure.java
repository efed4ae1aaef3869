/*
 * Fills the item-handler capability of an item stack with fixed contents: slots 0 to 11 each get
 * one set stack, and slots 12 to 16 are emptied. Every write looks the capability up again and is
 * skipped when the stack exposes no modifiable item handler, so a stack without one is left
 * unchanged. Earlier slot contents are replaced, not merged, so calling this again resets the
 * slots instead of adding a second set.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class YugougugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
    /**
     * Slot indices run from 0 to 16, so the handler must expose at least 17 slots. Stacks hold one
     * item except slot 5 (10 FENGYUSUN), slot 6 (20 YUZHANGHUA), slot 8 (10 QIANSHOUWANGBAOZHUA)
     * and slots 9 to 11 (64 GUCAIYUANSHI each, 192 in all).
     */
    public static void execute(ItemStack itemstack) {
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
            _modHandler.setStackInSlot(0, new ItemStack(VeldeniaModItems.YUGOUGU.get()).copy());
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
            _modHandler.setStackInSlot(1, new ItemStack(VeldeniaModItems.JIEDANGU.get()).copy());
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
            _modHandler.setStackInSlot(2, new ItemStack(VeldeniaModItems.YIJIEGU.get()).copy());
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
            _modHandler.setStackInSlot(3, new ItemStack(VeldeniaModItems.CHIKONGGU.get()).copy());
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
            _modHandler.setStackInSlot(4, new ItemStack(VeldeniaModItems.QIJIEGU.get()).copy());
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
            _modHandler.setStackInSlot(5, new ItemStack(VeldeniaModBlocks.FENGYUSUN.get(), 10).copy());
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
            _modHandler.setStackInSlot(6, new ItemStack(VeldeniaModBlocks.YUZHANGHUA.get(), 20).copy());
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
            _modHandler.setStackInSlot(7, new ItemStack(VeldeniaModItems.WANSHOUWANGBAOZHUA.get()).copy());
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
            _modHandler.setStackInSlot(8, new ItemStack(VeldeniaModItems.QIANSHOUWANGBAOZHUA.get(), 10).copy());
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
            _modHandler.setStackInSlot(9, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64).copy());
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
            _modHandler.setStackInSlot(10, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64).copy());
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
            _modHandler.setStackInSlot(11, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64).copy());
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
            _modHandler.setStackInSlot(12, new ItemStack(Blocks.AIR).copy());
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
            _modHandler.setStackInSlot(13, new ItemStack(Blocks.AIR).copy());
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
            _modHandler.setStackInSlot(14, new ItemStack(Blocks.AIR).copy());
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
            _modHandler.setStackInSlot(15, new ItemStack(Blocks.AIR).copy());
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
            _modHandler.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
    }
}
