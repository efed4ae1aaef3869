/*
 * Overwrites the first seventeen slots of the stack's item handler with a fixed set of contents on
 * every call, so anything a player moves into or out of these slots is put back the next time it
 * runs. Slots 0 to 11 receive set items and counts, and slots 12 to 16 are emptied. Each slot is
 * written in its own block that fetches the capability again and checks that the handler is
 * modifiable. If the item has no handler, or only a read-only one, the call changes nothing.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class TianyuanbaojunliangufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
    public static void execute(ItemStack itemstack) {
        {
            // The capability is asked for with a null context; the write only happens through
            // IItemHandlerModifiable, because plain IItemHandler has no setter.
            IItemHandler _ihItemstackSlot0 = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
            if (_ihItemstackSlot0 instanceof IItemHandlerModifiable _modHandlerSlot0)
                _modHandlerSlot0.setStackInSlot(0, new ItemStack(VeldeniaModItems.TIANYUANBAOJUNLIAN.get()).copy());
        }
        {
            IItemHandler _ihItemstackSlot1 = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
            if (_ihItemstackSlot1 instanceof IItemHandlerModifiable _modHandlerSlot1)
                _modHandlerSlot1.setStackInSlot(1, new ItemStack(VeldeniaModItems.TIAN_YUAN_BAO_LIAN.get()).copy());
        }
        {
            IItemHandler _ihItemstackSlot2 = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
            if (_ihItemstackSlot2 instanceof IItemHandlerModifiable _modHandlerSlot2) {
                ItemStack _setstack = new ItemStack(VeldeniaModItems.GU_CAI_QUAN_YAN.get()).copy();
                // Slot 2 is the only slot holding seven items.
                _setstack.setCount(7);
                _modHandlerSlot2.setStackInSlot(2, _setstack);
            }
        }
        {
            IItemHandler _ihItemstackSlot3 = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
            if (_ihItemstackSlot3 instanceof IItemHandlerModifiable _modHandlerSlot3) {
                ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
                // Slot 3 is the first of five GUCAIYUANSHI slots, with 3, 8, 9, 10 and 11 each set
                // to 64, for 320 in total.
                _setstack.setCount(64);
                _modHandlerSlot3.setStackInSlot(3, _setstack);
            }
        }
        {
            IItemHandler _ihItemstackSlot4 = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
            if (_ihItemstackSlot4 instanceof IItemHandlerModifiable _modHandlerSlot4)
                _modHandlerSlot4.setStackInSlot(4, new ItemStack(VeldeniaModItems.GONG_BEI_GU_3.get()).copy());
        }
        {
            IItemHandler _ihItemstackSlot5 = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
            if (_ihItemstackSlot5 instanceof IItemHandlerModifiable _modHandlerSlot5) {
                ItemStack _setstack = new ItemStack(VeldeniaModItems.QING_TONG_SHE_LI_GU.get()).copy();
                // Slots 5, 6 and 7 each get ten items, one of the three SHE_LI_GU kinds per slot.
                _setstack.setCount(10);
                _modHandlerSlot5.setStackInSlot(5, _setstack);
            }
        }
        {
            IItemHandler _ihItemstackSlot6 = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
            if (_ihItemstackSlot6 instanceof IItemHandlerModifiable _modHandlerSlot6) {
                ItemStack _setstack = new ItemStack(VeldeniaModItems.CHI_TIE_SHE_LI_GU.get()).copy();
                _setstack.setCount(10);
                _modHandlerSlot6.setStackInSlot(6, _setstack);
            }
        }
        {
            IItemHandler _ihItemstackSlot7 = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
            if (_ihItemstackSlot7 instanceof IItemHandlerModifiable _modHandlerSlot7) {
                ItemStack _setstack = new ItemStack(VeldeniaModItems.BAI_YIN_SHE_LI_GU.get()).copy();
                _setstack.setCount(10);
                _modHandlerSlot7.setStackInSlot(7, _setstack);
            }
        }
        {
            IItemHandler _ihItemstackSlot8 = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
            if (_ihItemstackSlot8 instanceof IItemHandlerModifiable _modHandlerSlot8) {
                ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
                // Slots 8 to 11 repeat the same 64 GUCAIYUANSHI as slot 3.
                _setstack.setCount(64);
                _modHandlerSlot8.setStackInSlot(8, _setstack);
            }
        }
        {
            IItemHandler _ihItemstackSlot9 = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
            if (_ihItemstackSlot9 instanceof IItemHandlerModifiable _modHandlerSlot9) {
                ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
                _setstack.setCount(64);
                _modHandlerSlot9.setStackInSlot(9, _setstack);
            }
        }
        {
            IItemHandler _ihItemstackSlot10 = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
            if (_ihItemstackSlot10 instanceof IItemHandlerModifiable _modHandlerSlot10) {
                ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
                _setstack.setCount(64);
                _modHandlerSlot10.setStackInSlot(10, _setstack);
            }
        }
        {
            IItemHandler _ihItemstackSlot11 = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
            if (_ihItemstackSlot11 instanceof IItemHandlerModifiable _modHandlerSlot11) {
                ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
                _setstack.setCount(64);
                _modHandlerSlot11.setStackInSlot(11, _setstack);
            }
        }
        {
            IItemHandler _ihItemstackSlot12 = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
            if (_ihItemstackSlot12 instanceof IItemHandlerModifiable _modHandlerSlot12) {
                // An ItemStack of air counts as empty even with a count of 1 set, so this write
                // clears slot 12 instead of adding an item.
                ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
                _setstack.setCount(1);
                _modHandlerSlot12.setStackInSlot(12, _setstack);
            }
        }
        {
            IItemHandler _ihItemstackSlot13 = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
            if (_ihItemstackSlot13 instanceof IItemHandlerModifiable _modHandlerSlot13) {
                // Slots 13 to 16 are cleared the same way as slot 12, so whatever a player places
                // there is removed on the next call.
                ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
                _setstack.setCount(1);
                _modHandlerSlot13.setStackInSlot(13, _setstack);
            }
        }
        {
            IItemHandler _ihItemstackSlot14 = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
            if (_ihItemstackSlot14 instanceof IItemHandlerModifiable _modHandlerSlot14) {
                ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
                _setstack.setCount(1);
                _modHandlerSlot14.setStackInSlot(14, _setstack);
            }
        }
        {
            IItemHandler _ihItemstackSlot15 = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
            if (_ihItemstackSlot15 instanceof IItemHandlerModifiable _modHandlerSlot15) {
                ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
                _setstack.setCount(1);
                _modHandlerSlot15.setStackInSlot(15, _setstack);
            }
        }
        {
            IItemHandler _ihItemstackSlot16 = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
            if (_ihItemstackSlot16 instanceof IItemHandlerModifiable _modHandlerSlot16) {
                // Slot 16 is the last index written; the handler is assumed to have at least
                // seventeen slots.
                ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
                _setstack.setCount(1);
                _modHandlerSlot16.setStackInSlot(16, _setstack);
            }
        }
    }
}
