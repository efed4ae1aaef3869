/*
 * Fills the item handler attached to the given stack with a fixed layout. Slots 0–8 receive
 * specific items: slots 4 and 8 get counts of 50, slot 6 gets 5, and the rest get 1. Slots 9–16
 * are set to air stacks. Each slot write fetches the handler again, and nothing happens if the
 * stack has no modifiable handler. The items in slots 1–8 follow the same order that
 * TipogugufangzhizuoProcedure checks in menu slots 0–7, with TIPOGU added in slot 0.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class TipogugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {

    public static void execute(ItemStack itemstack) {
        // The handler is taken from the stack through the NeoForge item capability with a null
        // context. setStackInSlot replaces whatever the slot held, so running this again resets
        // the layout instead of adding to it. The indices run up to 16, so the handler must have
        // at least 17 slots.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerSlot) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.TIPOGU.get()).copy();
            _setstack.setCount(1);
            _modHandlerSlot.setStackInSlot(0, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerSlot) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.DAHUNGU.get()).copy();
            _setstack.setCount(1);
            _modHandlerSlot.setStackInSlot(1, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerSlot) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.XIONG_LI_GU.get()).copy();
            _setstack.setCount(1);
            _modHandlerSlot.setStackInSlot(2, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerSlot) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.E_LI_GU.get()).copy();
            _setstack.setCount(1);
            _modHandlerSlot.setStackInSlot(3, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerSlot) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.FANRENHUNPO.get()).copy();
            _setstack.setCount(50);
            _modHandlerSlot.setStackInSlot(4, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerSlot) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.ZI_LI_GENG_SHENG_GU.get()).copy();
            _setstack.setCount(1);
            _modHandlerSlot.setStackInSlot(5, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerSlot) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANHUNPO.get()).copy();
            _setstack.setCount(5);
            _modHandlerSlot.setStackInSlot(6, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerSlot) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.SANZHUNHUNPO.get()).copy();
            _setstack.setCount(1);
            _modHandlerSlot.setStackInSlot(7, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerSlot) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANHUNPO.get()).copy();
            _setstack.setCount(50);
            _modHandlerSlot.setStackInSlot(8, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerSlot) {
            // An air stack counts as empty, so the count of 1 has no effect and slots 9 through 16
            // end up cleared of whatever they held.
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            _modHandlerSlot.setStackInSlot(9, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerSlot) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            _modHandlerSlot.setStackInSlot(10, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerSlot) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            _modHandlerSlot.setStackInSlot(11, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerSlot) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            _modHandlerSlot.setStackInSlot(12, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerSlot) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            _modHandlerSlot.setStackInSlot(13, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerSlot) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            _modHandlerSlot.setStackInSlot(14, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerSlot) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            _modHandlerSlot.setStackInSlot(15, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)instanceof IItemHandlerModifiable _modHandlerSlot) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            _modHandlerSlot.setStackInSlot(16, _setstack);
        }
    }
}
