/*
 * Writes a fixed loadout into the first seventeen slots of the stack's own item handler, replacing
 * whatever those slots held before on every call. Slots 0 to 11 receive set items: the four
 * GUCAIYUANSHI slots are filled to 64 and the other eight to 1. Slots 12 to 16 are emptied. Each
 * slot queries the ITEM capability again and writes only if the handler is IItemHandlerModifiable;
 * otherwise that slot is skipped and keeps its contents.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class JiezegugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {

    /**
     * The capability is looked up with a null context, and the result is cast-checked once per
     * slot, seventeen times in all.
     */
    public static void execute(ItemStack itemstack) {
        // Slot 0 receives a single JIEZEGU.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot0) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.JIEZEGU.get()).copy();
            _setstack.setCount(1);
            // setStackInSlot replaces the slot outright instead of merging with what is there,
            // which is why repeated runs do not pile items up.
            _modHandlerSlot0.setStackInSlot(0, _setstack);
        }
        // Slot 1 receives one SHUI_LONG_GU.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot1) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_LONG_GU.get()).copy();
            _setstack.setCount(1);
            _modHandlerSlot1.setStackInSlot(1, _setstack);
        }
        // Slot 2 receives one GONG_BEI_GU_3.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot2) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.GONG_BEI_GU_3.get()).copy();
            _setstack.setCount(1);
            _modHandlerSlot2.setStackInSlot(2, _setstack);
        }
        // Slot 3 is the first of four GUCAIYUANSHI slots, each set to a full 64.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot3) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
            _setstack.setCount(64);
            _modHandlerSlot3.setStackInSlot(3, _setstack);
        }
        // Slots 4 and 5 hold one GONGBEIGU each, two in total, and are written by identical
        // blocks.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot4) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.GONGBEIGU.get()).copy();
            _setstack.setCount(1);
            _modHandlerSlot4.setStackInSlot(4, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot5) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.GONGBEIGU.get()).copy();
            _setstack.setCount(1);
            _modHandlerSlot5.setStackInSlot(5, _setstack);
        }
        // Slots 6, 7 and 8 each hold one SHUI_GUANG_GU, three in total.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot6) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_GUANG_GU.get()).copy();
            _setstack.setCount(1);
            _modHandlerSlot6.setStackInSlot(6, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot7) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_GUANG_GU.get()).copy();
            _setstack.setCount(1);
            _modHandlerSlot7.setStackInSlot(7, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot8) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.SHUI_GUANG_GU.get()).copy();
            _setstack.setCount(1);
            _modHandlerSlot8.setStackInSlot(8, _setstack);
        }
        // Slots 9, 10 and 11, together with slot 3, hold 4 * 64 = 256 GUCAIYUANSHI.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot9) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
            _setstack.setCount(64);
            _modHandlerSlot9.setStackInSlot(9, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot10) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
            _setstack.setCount(64);
            _modHandlerSlot10.setStackInSlot(10, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot11) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
            _setstack.setCount(64);
            _modHandlerSlot11.setStackInSlot(11, _setstack);
        }
        // A stack of AIR counts as empty whatever its count, so writing it clears slot 12. Slots
        // 12 to 16 are cleared the same way.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot12) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            _modHandlerSlot12.setStackInSlot(12, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot13) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            _modHandlerSlot13.setStackInSlot(13, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot14) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            _modHandlerSlot14.setStackInSlot(14, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot15) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            _modHandlerSlot15.setStackInSlot(15, _setstack);
        }
        // Slot 16 is the last one touched; any slots above it keep their contents.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot16) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            _modHandlerSlot16.setStackInSlot(16, _setstack);
        }
    }
}
