/*
 * Overwrites slots 0 to 16 of the item handler carried by an item stack with a fixed loadout.
 * Slots 0, 1 and 5 to 7 get single items, slots 2 to 4 and 8 get 32, slots 9 to 11 get 64 of one
 * item, and slots 12 to 16 get air. Each of the 17 blocks fetches the capability again, checks
 * that it can be written, builds a new stack and sets it into one slot, so every slot is replaced
 * outright rather than merged with what it held.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Holds one static procedure and no state, so repeated calls simply write the same loadout again.
 */
public class JianshanyinshanGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * The passed stack is not replaced; only the contents of the handler exposed by its capability
	 * change. If that capability is missing or not modifiable, every block is skipped and the call
	 * does nothing.
	 */
	public static void execute(ItemStack itemstack) {
		{
			IItemHandler _ihModify;
			// The null context asks for the item handler with no extra context; a result that is
			// not an IItemHandler, including null, fails the pattern match and skips this slot.
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandler _ih) {
				_ihModify = _ih;
				// Writing a slot directly needs setStackInSlot from IItemHandlerModifiable; a
				// handler that only implements IItemHandler is left untouched.
				if (_ihModify instanceof IItemHandlerModifiable _ihMod) {
					// A new stack is built for every slot, so no two slots share an ItemStack
					// instance.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.JINSHANYINSHANGU.get()).copy();
					_setstack.setCount(1);
					_ihMod.setStackInSlot(0, _setstack);
				}
			}
		}
		{
			IItemHandler _ihModify;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandler _ih) {
				_ihModify = _ih;
				if (_ihModify instanceof IItemHandlerModifiable _ihMod) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.GENG_YUN_GU.get()).copy();
					_setstack.setCount(1);
					_ihMod.setStackInSlot(1, _setstack);
				}
			}
		}
		{
			IItemHandler _ihModify;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandler _ih) {
				_ihModify = _ih;
				if (_ihModify instanceof IItemHandlerModifiable _ihMod) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.GU_CAI_CHI_LIAN_JIN.get()).copy();
					// Slots 2 to 4 and 8 receive 32 each.
					_setstack.setCount(32);
					_ihMod.setStackInSlot(2, _setstack);
				}
			}
		}
		{
			IItemHandler _ihModify;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandler _ih) {
				_ihModify = _ih;
				if (_ihModify instanceof IItemHandlerModifiable _ihMod) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.GU_CAI_XUAN_JIN.get()).copy();
					_setstack.setCount(32);
					_ihMod.setStackInSlot(3, _setstack);
				}
			}
		}
		{
			IItemHandler _ihModify;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandler _ih) {
				_ihModify = _ih;
				if (_ihModify instanceof IItemHandlerModifiable _ihMod) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WEN_DING_SHI.get()).copy();
					_setstack.setCount(32);
					_ihMod.setStackInSlot(4, _setstack);
				}
			}
		}
		{
			IItemHandler _ihModify;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandler _ih) {
				_ihModify = _ih;
				if (_ihModify instanceof IItemHandlerModifiable _ihMod) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.QINGTONGGU.get()).copy();
					_setstack.setCount(1);
					_ihMod.setStackInSlot(5, _setstack);
				}
			}
		}
		{
			IItemHandler _ihModify;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandler _ih) {
				_ihModify = _ih;
				if (_ihModify instanceof IItemHandlerModifiable _ihMod) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.SHENGTIEGU.get()).copy();
					_setstack.setCount(1);
					_ihMod.setStackInSlot(6, _setstack);
				}
			}
		}
		{
			IItemHandler _ihModify;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandler _ih) {
				_ihModify = _ih;
				if (_ihModify instanceof IItemHandlerModifiable _ihMod) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.JINGTIEGU.get()).copy();
					_setstack.setCount(1);
					_ihMod.setStackInSlot(7, _setstack);
				}
			}
		}
		{
			IItemHandler _ihModify;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandler _ih) {
				_ihModify = _ih;
				if (_ihModify instanceof IItemHandlerModifiable _ihMod) {
					// WEN_DING_SHI is written a second time here, so the loadout holds two
					// separate stacks of 32 of it, in slots 4 and 8.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.WEN_DING_SHI.get()).copy();
					_setstack.setCount(32);
					_ihMod.setStackInSlot(8, _setstack);
				}
			}
		}
		{
			IItemHandler _ihModify;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandler _ih) {
				_ihModify = _ih;
				if (_ihModify instanceof IItemHandlerModifiable _ihMod) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
					// Slots 9, 10 and 11 each get 64 of the same item, 192 in total across three
					// separate stacks.
					_setstack.setCount(64);
					_ihMod.setStackInSlot(9, _setstack);
				}
			}
		}
		{
			IItemHandler _ihModify;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandler _ih) {
				_ihModify = _ih;
				if (_ihModify instanceof IItemHandlerModifiable _ihMod) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
					_setstack.setCount(64);
					_ihMod.setStackInSlot(10, _setstack);
				}
			}
		}
		{
			IItemHandler _ihModify;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandler _ih) {
				_ihModify = _ih;
				if (_ihModify instanceof IItemHandlerModifiable _ihMod) {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
					_setstack.setCount(64);
					_ihMod.setStackInSlot(11, _setstack);
				}
			}
		}
		{
			IItemHandler _ihModify;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandler _ih) {
				_ihModify = _ih;
				if (_ihModify instanceof IItemHandlerModifiable _ihMod) {
					// An ItemStack of air counts as empty, so slots 12 to 16 are cleared whatever
					// count is set on it, and whatever they held is no longer in the handler.
					ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
					_setstack.setCount(1);
					_ihMod.setStackInSlot(12, _setstack);
				}
			}
		}
		{
			IItemHandler _ihModify;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandler _ih) {
				_ihModify = _ih;
				if (_ihModify instanceof IItemHandlerModifiable _ihMod) {
					ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
					_setstack.setCount(1);
					_ihMod.setStackInSlot(13, _setstack);
				}
			}
		}
		{
			IItemHandler _ihModify;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandler _ih) {
				_ihModify = _ih;
				if (_ihModify instanceof IItemHandlerModifiable _ihMod) {
					ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
					_setstack.setCount(1);
					_ihMod.setStackInSlot(14, _setstack);
				}
			}
		}
		{
			IItemHandler _ihModify;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandler _ih) {
				_ihModify = _ih;
				if (_ihModify instanceof IItemHandlerModifiable _ihMod) {
					ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
					_setstack.setCount(1);
					_ihMod.setStackInSlot(15, _setstack);
				}
			}
		}
		{
			IItemHandler _ihModify;
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandler _ih) {
				_ihModify = _ih;
				if (_ihModify instanceof IItemHandlerModifiable _ihMod) {
					ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
					_setstack.setCount(1);
					// Slot 16 is the highest index written, so the handler needs at least 17
					// slots; any slots above 16 keep their current contents.
					_ihMod.setStackInSlot(16, _setstack);
				}
			}
		}
	}
}
