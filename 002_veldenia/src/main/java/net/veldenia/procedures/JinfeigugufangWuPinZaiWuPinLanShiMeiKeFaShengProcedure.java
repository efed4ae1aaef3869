/*
 * Fills the item handler on an item stack with a fixed layout. Slot 0 gets JINFEIGU, and slots 1–8
 * get the items that JinfeigugufangzhizuoProcedure checks in menu slots 0–7, in the same order.
 * Slots 9–16 are emptied. Each slot write looks the capability up again and is skipped when the
 * stack exposes no IItemHandlerModifiable, so such a stack is left unchanged. Earlier contents of
 * slots 0–16 are overwritten, and slots above 16 are not touched.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class JinfeigugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
    public JinfeigugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure() {
    }

    /**
     * The handler needs at least 17 slots, indexes 0 to 16, because each index in that range is
     * written once.
     */
    public static void execute(ItemStack itemstack) {
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
            // Most entries are single items. Only the two GUCAIYUANSHI slots and the GUCAIXIANXUE
            // slot get a count of 64.
            ItemStack _setstack = new ItemStack(VeldeniaModItems.JINFEIGU.get()).copy();
            _setstack.setCount(1);
            itemHandlerModifiable.setStackInSlot(0, _setstack);
        }

        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.TIE_PI_GU_2.get()).copy();
            _setstack.setCount(1);
            itemHandlerModifiable.setStackInSlot(1, _setstack);
        }

        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.TONG_PI_GU_2.get()).copy();
            _setstack.setCount(1);
            itemHandlerModifiable.setStackInSlot(2, _setstack);
        }

        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.JIN_ZHEN_GU.get()).copy();
            _setstack.setCount(1);
            itemHandlerModifiable.setStackInSlot(3, _setstack);
        }

        // Slot 4 holds 64 GUCAIYUANSHI, matching what the crafting check expects in menu slot 3.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
            _setstack.setCount(64);
            itemHandlerModifiable.setStackInSlot(4, _setstack);
        }

        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.XINZANG.get()).copy();
            _setstack.setCount(1);
            itemHandlerModifiable.setStackInSlot(5, _setstack);
        }

        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIKONGQIAO.get()).copy();
            _setstack.setCount(1);
            itemHandlerModifiable.setStackInSlot(6, _setstack);
        }

        // Slot 7 holds 64 GUCAIXIANXUE, lining up with menu slot 6 of the crafting check.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIXIANXUE.get()).copy();
            _setstack.setCount(64);
            itemHandlerModifiable.setStackInSlot(7, _setstack);
        }

        // Slot 8 repeats slot 4's 64 GUCAIYUANSHI, because the crafting check also expects
        // GUCAIYUANSHI in two places, menu slots 3 and 7.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
            _setstack.setCount(64);
            itemHandlerModifiable.setStackInSlot(8, _setstack);
        }

        // A stack of Blocks.AIR counts as empty whatever count is set on it, so slots 9 through 16
        // are cleared rather than filled.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            itemHandlerModifiable.setStackInSlot(9, _setstack);
        }

        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            itemHandlerModifiable.setStackInSlot(10, _setstack);
        }

        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            itemHandlerModifiable.setStackInSlot(11, _setstack);
        }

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

        // Slot 16 is the highest index written, which sets the 17-slot minimum.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            itemHandlerModifiable.setStackInSlot(16, _setstack);
        }
    }
}
