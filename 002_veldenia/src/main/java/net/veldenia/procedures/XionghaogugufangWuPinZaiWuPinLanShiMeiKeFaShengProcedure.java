/*
 * Fills the item handler carried by an ItemStack with a fixed layout. Slots 0 to 5 get set
 * quantities of six items, and slots 6 to 16 are cleared with air stacks. Each slot is written
 * through the stack's ItemHandler capability, and only if that capability is an
 * IItemHandlerModifiable. Otherwise the call changes nothing. Running it again resets the same
 * seventeen slots to the same contents, overwriting whatever was there.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * The class holds no state; the only thing it touches is the handler of the stack passed in.
 */
public class XionghaogugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
    /**
     * The capability is looked up again before every slot write, so each of the seventeen writes
     * gets its own IItemHandlerModifiable check.
     */
    public static void execute(ItemStack itemstack) {
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
            // A fresh ItemStack is built for each slot and placed with setStackInSlot. Slot 0
            // receives one XIONG_HAO_GU.
            ItemStack setstack = new ItemStack(VeldeniaModItems.XIONG_HAO_GU.get()).copy();
            setstack.setCount(1);
            itemHandlerModifiable.setStackInSlot(0, setstack);
        }
        // Slot 1 receives five honeycomb.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
            ItemStack setstack = new ItemStack(Items.HONEYCOMB).copy();
            setstack.setCount(5);
            itemHandlerModifiable.setStackInSlot(1, setstack);
        }
        // Slot 2 receives twenty GUCAIYUANSHI, the largest quantity in the layout.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
            ItemStack setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
            setstack.setCount(20);
            itemHandlerModifiable.setStackInSlot(2, setstack);
        }
        // Slot 3 receives one honey bottle.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
            ItemStack setstack = new ItemStack(Items.HONEY_BOTTLE).copy();
            setstack.setCount(1);
            itemHandlerModifiable.setStackInSlot(3, setstack);
        }
        // Slot 4 receives five of the item form of the MA_TI_CAO block.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
            ItemStack setstack = new ItemStack(VeldeniaModBlocks.MA_TI_CAO.get()).copy();
            setstack.setCount(5);
            itemHandlerModifiable.setStackInSlot(4, setstack);
        }
        // Slot 5 receives five leather, the last filled slot.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
            ItemStack setstack = new ItemStack(Items.LEATHER).copy();
            setstack.setCount(5);
            itemHandlerModifiable.setStackInSlot(5, setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
            // An ItemStack of Blocks.AIR is an empty stack, so setting its count to 1 still leaves
            // it empty, and writing it clears slot 6.
            ItemStack setstack = new ItemStack(Blocks.AIR).copy();
            setstack.setCount(1);
            itemHandlerModifiable.setStackInSlot(6, setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
            ItemStack setstack = new ItemStack(Blocks.AIR).copy();
            setstack.setCount(1);
            itemHandlerModifiable.setStackInSlot(7, setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
            ItemStack setstack = new ItemStack(Blocks.AIR).copy();
            setstack.setCount(1);
            itemHandlerModifiable.setStackInSlot(8, setstack);
        }
        // Slots 7 through 16 repeat the same air write, clearing every remaining slot up to index
        // 16.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
            ItemStack setstack = new ItemStack(Blocks.AIR).copy();
            setstack.setCount(1);
            itemHandlerModifiable.setStackInSlot(9, setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
            ItemStack setstack = new ItemStack(Blocks.AIR).copy();
            setstack.setCount(1);
            itemHandlerModifiable.setStackInSlot(10, setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
            ItemStack setstack = new ItemStack(Blocks.AIR).copy();
            setstack.setCount(1);
            itemHandlerModifiable.setStackInSlot(11, setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
            ItemStack setstack = new ItemStack(Blocks.AIR).copy();
            setstack.setCount(1);
            itemHandlerModifiable.setStackInSlot(12, setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
            ItemStack setstack = new ItemStack(Blocks.AIR).copy();
            setstack.setCount(1);
            itemHandlerModifiable.setStackInSlot(13, setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
            ItemStack setstack = new ItemStack(Blocks.AIR).copy();
            setstack.setCount(1);
            itemHandlerModifiable.setStackInSlot(14, setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
            ItemStack setstack = new ItemStack(Blocks.AIR).copy();
            setstack.setCount(1);
            itemHandlerModifiable.setStackInSlot(15, setstack);
        }
        // Slot 16 is the highest index written, so any handler slots beyond it keep their existing
        // contents.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable itemHandlerModifiable) {
            ItemStack setstack = new ItemStack(Blocks.AIR).copy();
            setstack.setCount(1);
            itemHandlerModifiable.setStackInSlot(16, setstack);
        }
    }
}
