/*
 * Writes a fixed layout into the internal inventory of the given item stack. Slots 0 to 5 each get
 * a single item, and slots 6 to 11 get stacks of 10, 30, 60 and three of 64. Slots 12 to 16 are
 * set to empty. Every slot write fetches the stack's item-handler capability again and replaces
 * the slot outright, so each call restores the same contents whatever was there before. A stack
 * whose handler is missing or not modifiable is left unchanged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class SiqiGu5GuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
    public static void execute(ItemStack itemstack) {
        // The capability is looked up anew for each slot. If the result is not an
        // IItemHandlerModifiable, the pattern match fails and that block is skipped. Null is
        // passed as the context argument because the ITEM capability takes no context.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot0) {
            // setStackInSlot discards whatever the slot held, so an item a player put here is lost
            // on the next call.
            ItemStack _setstack = new ItemStack(VeldeniaModItems.SIQIGU.get()).copy();
            _setstack.setCount(1);
            _modHandlerItemSetSlot0.setStackInSlot(0, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot1) {
            // Slots 1 and 2 both receive YUANQI_GU_4, and slots 3 and 4 both receive HU_GU_3, one
            // each.
            ItemStack _setstack = new ItemStack(VeldeniaModItems.YUANQI_GU_4.get()).copy();
            _setstack.setCount(1);
            _modHandlerItemSetSlot1.setStackInSlot(1, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot2) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.YUANQI_GU_4.get()).copy();
            _setstack.setCount(1);
            _modHandlerItemSetSlot2.setStackInSlot(2, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot3) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.HU_GU_3.get()).copy();
            _setstack.setCount(1);
            _modHandlerItemSetSlot3.setStackInSlot(3, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot4) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.HU_GU_3.get()).copy();
            _setstack.setCount(1);
            _modHandlerItemSetSlot4.setStackInSlot(4, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot5) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.HEDAN_5.get()).copy();
            _setstack.setCount(1);
            _modHandlerItemSetSlot5.setStackInSlot(5, _setstack);
        }
        // From slot 6 on, counts rise above one: 10 here, then 30 in slot 7 and 60 in slot 8.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot6) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.HEYU_5.get()).copy();
            _setstack.setCount(10);
            _modHandlerItemSetSlot6.setStackInSlot(6, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot7) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.WUZHUANSIQI.get()).copy();
            _setstack.setCount(30);
            _modHandlerItemSetSlot7.setStackInSlot(7, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot8) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.WUZHUANSHAQI.get()).copy();
            _setstack.setCount(60);
            _modHandlerItemSetSlot8.setStackInSlot(8, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot9) {
            // Slots 9, 10 and 11 each get 64 SIZHUANYUANQI, so 192 in all once the three writes
            // succeed.
            ItemStack _setstack = new ItemStack(VeldeniaModItems.SIZHUANYUANQI.get()).copy();
            _setstack.setCount(64);
            _modHandlerItemSetSlot9.setStackInSlot(9, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot10) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.SIZHUANYUANQI.get()).copy();
            _setstack.setCount(64);
            _modHandlerItemSetSlot10.setStackInSlot(10, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot11) {
            ItemStack _setstack = new ItemStack(VeldeniaModItems.SIZHUANYUANQI.get()).copy();
            _setstack.setCount(64);
            _modHandlerItemSetSlot11.setStackInSlot(11, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot12) {
            // A stack made from Blocks.AIR is empty whatever its count, and setCount(1) does not
            // change that. Slots 12 to 16 are therefore cleared rather than filled.
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            _modHandlerItemSetSlot12.setStackInSlot(12, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot13) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            _modHandlerItemSetSlot13.setStackInSlot(13, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot14) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            _modHandlerItemSetSlot14.setStackInSlot(14, _setstack);
        }
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot15) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            _modHandlerItemSetSlot15.setStackInSlot(15, _setstack);
        }
        // This is the highest slot written. A handler is written only up to slot 16, so the
        // handler must accept index 16 for this last write.
        if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot16) {
            ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
            _setstack.setCount(1);
            _modHandlerItemSetSlot16.setStackInSlot(16, _setstack);
        }
    }
}
