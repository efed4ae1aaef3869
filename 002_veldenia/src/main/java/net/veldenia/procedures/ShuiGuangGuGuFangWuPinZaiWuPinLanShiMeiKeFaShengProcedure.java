/*
 * Fills the item-handler inventory attached to the given item stack with a fixed layout: slot 0
 * gets one VeldeniaModItems.SHUI_GUANG_GU, slot 1 one firework star, slot 2 ten gunpowder, slot 3
 * ten GUCAIYUANSHI and slot 4 one water bucket, while slots 5 through 16 are overwritten with air
 * stacks, which count as empty. Each slot write looks up the stack's item-handler capability again
 * and goes ahead only when it is an IItemHandlerModifiable, so a stack without such a handler is
 * left untouched. Earlier contents of slots 0 to 16 are replaced, not merged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Holds only the static execute entry point and keeps no state between calls.
 */
public class ShuiGuangGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
    /**
     * Needs no world or player; the passed stack alone decides which inventory is written.
     */
    public static void execute(ItemStack itemstack) {
        ItemStack _setstack;

        // The capability is queried with a null context, and the pattern variable is scoped to
        // this if, so every later block repeats the lookup and the instanceof test.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modTabInvShuiGuangGuGuFang) {
            // copy() of a freshly built stack gives an equal fresh stack, and setCount(1) then
            // fixes the quantity whatever the item's default count is.
            _setstack = new ItemStack(VeldeniaModItems.SHUI_GUANG_GU.get()).copy();
            _setstack.setCount(1);
            _modTabInvShuiGuangGuGuFang.setStackInSlot(0, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modTabInvShuiGuangGuGuFang) {
            _setstack = new ItemStack(Items.FIREWORK_STAR).copy();
            _setstack.setCount(1);
            _modTabInvShuiGuangGuGuFang.setStackInSlot(1, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modTabInvShuiGuangGuGuFang) {
            // Gunpowder here and GUCAIYUANSHI in slot 3 are the only entries placed with a count
            // of ten; every other slot gets a count of one.
            _setstack = new ItemStack(Items.GUNPOWDER).copy();
            _setstack.setCount(10);
            _modTabInvShuiGuangGuGuFang.setStackInSlot(2, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modTabInvShuiGuangGuGuFang) {
            _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
            _setstack.setCount(10);
            _modTabInvShuiGuangGuGuFang.setStackInSlot(3, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modTabInvShuiGuangGuGuFang) {
            _setstack = new ItemStack(Items.WATER_BUCKET).copy();
            _setstack.setCount(1);
            _modTabInvShuiGuangGuGuFang.setStackInSlot(4, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modTabInvShuiGuangGuGuFang) {
            // An ItemStack of air is an empty stack, so this write clears slot 5 and setCount(1)
            // does not make it non-empty; slots 6 to 16 below are cleared the same way.
            _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            _modTabInvShuiGuangGuGuFang.setStackInSlot(5, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modTabInvShuiGuangGuGuFang) {
            _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            _modTabInvShuiGuangGuGuFang.setStackInSlot(6, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modTabInvShuiGuangGuGuFang) {
            _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            _modTabInvShuiGuangGuGuFang.setStackInSlot(7, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modTabInvShuiGuangGuGuFang) {
            _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            _modTabInvShuiGuangGuGuFang.setStackInSlot(8, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modTabInvShuiGuangGuGuFang) {
            _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            _modTabInvShuiGuangGuGuFang.setStackInSlot(9, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modTabInvShuiGuangGuGuFang) {
            _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            _modTabInvShuiGuangGuGuFang.setStackInSlot(10, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modTabInvShuiGuangGuGuFang) {
            _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            _modTabInvShuiGuangGuGuFang.setStackInSlot(11, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modTabInvShuiGuangGuGuFang) {
            _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            _modTabInvShuiGuangGuGuFang.setStackInSlot(12, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modTabInvShuiGuangGuGuFang) {
            _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            _modTabInvShuiGuangGuGuFang.setStackInSlot(13, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modTabInvShuiGuangGuGuFang) {
            _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            _modTabInvShuiGuangGuGuFang.setStackInSlot(14, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modTabInvShuiGuangGuGuFang) {
            _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            _modTabInvShuiGuangGuGuFang.setStackInSlot(15, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modTabInvShuiGuangGuGuFang) {
            // Slot 16 is the last slot written; any higher slots the handler may have keep their
            // contents.
            _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            _modTabInvShuiGuangGuGuFang.setStackInSlot(16, _setstack);
        }
    }
}
