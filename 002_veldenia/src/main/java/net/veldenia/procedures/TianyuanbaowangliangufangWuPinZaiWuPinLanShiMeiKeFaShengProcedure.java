/*
 * Fills the item handler carried by an item stack with fixed contents: slots 0 to 11 receive set
 * items and counts, and slots 12 to 16 are emptied. Every slot is written the same way. The code
 * asks the stack for its item handler capability again, checks that the handler can be modified,
 * and replaces the slot outright with a newly built stack. Whatever a slot held before is
 * discarded rather than merged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class TianyuanbaowangliangufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Nothing is returned; if the stack exposes no modifiable item handler, every write is skipped
	 * and the stack is left as it was.
	 */
	public static void execute(ItemStack itemstack) {
		// The capability is fetched anew before each write, and the null is the context argument
		// that this item-stack capability takes.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(0, (new Object() {
				// The anonymous object only gives the stack-building code a method body;
				// getItemStack is called once, straight away, and its return value is what goes
				// into the slot.
				public ItemStack getItemStack() {
					// Copying a freshly made stack yields an equal new stack, so each slot gets
					// its own instance shared with nothing else.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.TIANYUANBAOWANGLIAN.get()).copy();
					_setstack.setCount(1);
					return _setstack;
				}
			}.getItemStack()));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(1, (new Object() {
				public ItemStack getItemStack() {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.TIANYUANBAOJUNLIAN.get()).copy();
					_setstack.setCount(1);
					return _setstack;
				}
			}.getItemStack()));
		// Slot 2 gets a stack of nine, while slots 0 and 1 hold one item each.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(2, (new Object() {
				public ItemStack getItemStack() {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.GU_CAI_QUAN_YAN.get()).copy();
					_setstack.setCount(9);
					return _setstack;
				}
			}.getItemStack()));
		// GUCAIYUANSHI is set at 64 here and again in slots 8 to 11, five slots in all, so a full
		// fill puts 320 of it into the handler.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(3, (new Object() {
				public ItemStack getItemStack() {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
					_setstack.setCount(64);
					return _setstack;
				}
			}.getItemStack()));
		// Slots 4 to 7 each get ten of a different item, forty items across the four.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(4, (new Object() {
				public ItemStack getItemStack() {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.QING_TONG_SHE_LI_GU.get()).copy();
					_setstack.setCount(10);
					return _setstack;
				}
			}.getItemStack()));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(5, (new Object() {
				public ItemStack getItemStack() {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.CHI_TIE_SHE_LI_GU.get()).copy();
					_setstack.setCount(10);
					return _setstack;
				}
			}.getItemStack()));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(6, (new Object() {
				public ItemStack getItemStack() {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.BAI_YIN_SHE_LI_GU.get()).copy();
					_setstack.setCount(10);
					return _setstack;
				}
			}.getItemStack()));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(7, (new Object() {
				public ItemStack getItemStack() {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.HUANG_JIN_SHE_LI_GU.get()).copy();
					_setstack.setCount(10);
					return _setstack;
				}
			}.getItemStack()));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(8, (new Object() {
				public ItemStack getItemStack() {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
					_setstack.setCount(64);
					return _setstack;
				}
			}.getItemStack()));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(9, (new Object() {
				public ItemStack getItemStack() {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
					_setstack.setCount(64);
					return _setstack;
				}
			}.getItemStack()));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(10, (new Object() {
				public ItemStack getItemStack() {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
					_setstack.setCount(64);
					return _setstack;
				}
			}.getItemStack()));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(11, (new Object() {
				public ItemStack getItemStack() {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
					_setstack.setCount(64);
					return _setstack;
				}
			}.getItemStack()));
		// From here on the slots are cleared: a stack of air counts as empty whatever its count,
		// so setting count 1 on it does not make the slot hold anything.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(12, (new Object() {
				public ItemStack getItemStack() {
					ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
					_setstack.setCount(1);
					return _setstack;
				}
			}.getItemStack()));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(13, (new Object() {
				public ItemStack getItemStack() {
					ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
					_setstack.setCount(1);
					return _setstack;
				}
			}.getItemStack()));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(14, (new Object() {
				public ItemStack getItemStack() {
					ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
					_setstack.setCount(1);
					return _setstack;
				}
			}.getItemStack()));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(15, (new Object() {
				public ItemStack getItemStack() {
					ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
					_setstack.setCount(1);
					return _setstack;
				}
			}.getItemStack()));
		// Slot 16 is the last index written, so any slots beyond it keep what they held.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler.setStackInSlot(16, (new Object() {
				public ItemStack getItemStack() {
					ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
					_setstack.setCount(1);
					return _setstack;
				}
			}.getItemStack()));
	}
}
