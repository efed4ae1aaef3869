/*
 * Overwrites the first seventeen slots of the item handler exposed by the given stack with a fixed
 * layout. Slots 0 to 3 get one item each (slots 2 and 3 get the same item), slot 4 gets thirty of
 * one material, slot 5 gets five of another, and slots 6 to 16 get air. Each block asks the stack
 * for its item-handler capability again and writes only if that handler is modifiable, so a stack
 * without one is left untouched. Earlier slot contents are replaced, not merged or dropped, and a
 * second call produces the same layout.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class DianLiaoGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
    /**
     * Takes only the stack, and the capability lookup passes a null context; there is no world or
     * side check, so the same writes happen wherever this is called.
     */
    public static void execute(ItemStack itemstack) {
        // The pattern match binds the handler only for this block; a handler that is not
        // modifiable fails the test and the write is skipped.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
            // Each slot gets its own new stack, so a later change to one slot's contents does not
            // reach another slot.
            ItemStack _setstack = new ItemStack(VeldeniaModItems.DIAN_LIAO_GU.get()).copy();
            _setstack.setCount(1);
            // Slot indexes here run from 0 to 16 and assume a handler with at least that many
            // slots.
            inventory.setStackInSlot(0, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.DIANLIUGU.get()).copy();
            _setstack.setCount(1);
            inventory.setStackInSlot(1, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.SHENG_JI_XIE.get()).copy();
            _setstack.setCount(1);
            inventory.setStackInSlot(2, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.SHENG_JI_XIE.get()).copy();
            _setstack.setCount(1);
            // Slot 3 receives the same item as slot 2, which gives two separate single stacks
            // rather than one stack of two.
            inventory.setStackInSlot(3, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
            // Thirty units go into one slot; setCount only stores the number and does not check
            // the item's maximum stack size.
            ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
            _setstack.setCount(30);
            inventory.setStackInSlot(4, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.GU_CAI_LEI_JI_MU.get()).copy();
            _setstack.setCount(5);
            inventory.setStackInSlot(5, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
            // An air stack counts as empty whatever its count, so setting 1 still leaves slot 6
            // and the ten slots after it cleared.
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            inventory.setStackInSlot(6, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            inventory.setStackInSlot(7, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            inventory.setStackInSlot(8, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            inventory.setStackInSlot(9, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            inventory.setStackInSlot(10, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            inventory.setStackInSlot(11, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            inventory.setStackInSlot(12, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            inventory.setStackInSlot(13, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            inventory.setStackInSlot(14, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            inventory.setStackInSlot(15, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inventory) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            // Slot 16 is the last index written; any slots beyond it keep their old contents.
            inventory.setStackInSlot(16, _setstack);
        }
    }
}
