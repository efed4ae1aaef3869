/*
 * Writes a fixed set of contents into the item handler carried by the given stack. Slot 0 gets one
 * YU_LANG_GU_3 and slots 1 to 3 get one YU_LANG_GU_2 each. Slot 4 gets fifty GUCAIYUANSHI and slot
 * 5 forty-six GUCAIXIANXUE. Slots 6 to 8 get ten each of BAILANGWUROU, BBAISHOUWANGLANGPI and
 * LANGYAN, and slots 9 to 16 are emptied. Whatever slots 0 to 16 held before is replaced, not
 * added to.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class SanzhuanyulanggufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
    /**
     * itemstack must not be null, because getCapability is called on it directly. If the stack has
     * no handler, or its handler is not an IItemHandlerModifiable, every block's instanceof test
     * fails and nothing is written.
     */
    public static void execute(ItemStack itemstack) {
        // The capability is looked up again in every block with a null context, and each block
        // writes exactly one slot. Each block targets a different index, so the order of the
        // blocks does not change the result.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
            // copy() of a freshly built stack gives an equal stack; setCount then fixes the amount
            // placed in the slot, here 1.
            ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_LANG_GU_3.get()).copy();
            _setstack.setCount(1);
            _modHandler.setStackInSlot(0, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_LANG_GU_2.get()).copy();
            _setstack.setCount(1);
            _modHandler.setStackInSlot(1, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_LANG_GU_2.get()).copy();
            _setstack.setCount(1);
            _modHandler.setStackInSlot(2, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.YU_LANG_GU_2.get()).copy();
            _setstack.setCount(1);
            _modHandler.setStackInSlot(3, _setstack);
        }
        // From here on the stacks carry larger counts: 50 in slot 4, 46 in slot 5, and 10 in each
        // of slots 6 to 8.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
            _setstack.setCount(50);
            _modHandler.setStackInSlot(4, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIXIANXUE.get()).copy();
            _setstack.setCount(46);
            _modHandler.setStackInSlot(5, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.BAILANGWUROU.get()).copy();
            _setstack.setCount(10);
            _modHandler.setStackInSlot(6, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.BBAISHOUWANGLANGPI.get()).copy();
            _setstack.setCount(10);
            _modHandler.setStackInSlot(7, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.LANGYAN.get()).copy();
            _setstack.setCount(10);
            _modHandler.setStackInSlot(8, _setstack);
        }
        // A stack of Blocks.AIR counts as empty whatever its count, so setting it with count 1
        // clears slot 9. The same pattern clears slots 10 to 16 below.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            _modHandler.setStackInSlot(9, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            _modHandler.setStackInSlot(10, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            _modHandler.setStackInSlot(11, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            _modHandler.setStackInSlot(12, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            _modHandler.setStackInSlot(13, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            _modHandler.setStackInSlot(14, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            _modHandler.setStackInSlot(15, _setstack);
        }
        // Slot 16 is the last index written; any slots the handler has past 16 keep what they
        // held.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            _modHandler.setStackInSlot(16, _setstack);
        }
    }
}
