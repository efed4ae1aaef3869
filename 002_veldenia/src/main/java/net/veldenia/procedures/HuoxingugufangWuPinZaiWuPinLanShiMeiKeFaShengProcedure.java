/*
 * Writes a fixed layout into the item handler carried by a stack. Slots 0 to 8 receive set items,
 * with 64 in slots 4, 7 and 8 and one item in each of the others. Slots 8 to 16 would otherwise
 * keep old contents, so slots 9 to 16 are emptied. Each slot write fetches the capability again
 * and is skipped when the stack has no modifiable handler.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class HuoxingugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {

        /**
         * itemstack is not null-checked, and only its own handler is written; no holder or world
         * is touched.
         */
        public static void execute(ItemStack itemstack) {
        // When the stack has no handler or it is not modifiable, every write is skipped and
        // nothing changes.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable)
            _itemHandlerModifiable.setStackInSlot(0, new ItemStack(VeldeniaModItems.HUOXINGU.get()).copy());
        // Slots 1 to 8 hold the same items, in the same order, that HuoxingugufangzhizuoProcedure
        // checks in menu slots 0 to 7.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable)
            _itemHandlerModifiable.setStackInSlot(1, new ItemStack(VeldeniaModItems.SHUANG_QIAO_HUO_LU_GU.get()).copy());
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable)
            _itemHandlerModifiable.setStackInSlot(2, new ItemStack(VeldeniaModItems.DAN_QIAO_HUO_TAN_GU.get()).copy());
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable)
            _itemHandlerModifiable.setStackInSlot(3, new ItemStack(VeldeniaModItems.LIN_JIA_GU.get()).copy());
        // Slot 4 and slot 8 both hold 64 of GUCAIYUANSHI, so two separate stacks of it sit in this
        // layout.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable)
            _itemHandlerModifiable.setStackInSlot(4, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64).copy());
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable)
            _itemHandlerModifiable.setStackInSlot(5, new ItemStack(VeldeniaModItems.XINZANG.get()).copy());
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable)
            _itemHandlerModifiable.setStackInSlot(6, new ItemStack(VeldeniaModItems.GUCAIKONGQIAO.get()).copy());
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable)
            _itemHandlerModifiable.setStackInSlot(7, new ItemStack(VeldeniaModItems.GUCAIXIANXUE.get(), 64).copy());
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable)
            _itemHandlerModifiable.setStackInSlot(8, new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get(), 64).copy());
        // An air stack is empty, so slots 9 to 16 are cleared and anything left there is discarded
        // rather than kept.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable)
            _itemHandlerModifiable.setStackInSlot(9, new ItemStack(Blocks.AIR).copy());
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable)
            _itemHandlerModifiable.setStackInSlot(10, new ItemStack(Blocks.AIR).copy());
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable)
            _itemHandlerModifiable.setStackInSlot(11, new ItemStack(Blocks.AIR).copy());
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable)
            _itemHandlerModifiable.setStackInSlot(12, new ItemStack(Blocks.AIR).copy());
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable)
            _itemHandlerModifiable.setStackInSlot(13, new ItemStack(Blocks.AIR).copy());
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable)
            _itemHandlerModifiable.setStackInSlot(14, new ItemStack(Blocks.AIR).copy());
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable)
            _itemHandlerModifiable.setStackInSlot(15, new ItemStack(Blocks.AIR).copy());
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable)
            _itemHandlerModifiable.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
    }
}
