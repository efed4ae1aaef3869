/*
 * Fills a carried item's own inventory with a fixed set of stacks, one slot at a time. The single
 * static method takes the holder item stack and queries its item-handler capability before each
 * write. When that handler is modifiable, it replaces slots 0 through 16 in ascending order. Slots
 * 0 to 11 receive mod items with set counts and slots 12 to 16 receive air, so any earlier
 * contents of those seventeen slots are discarded rather than merged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class HuGu5GuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * The argument is the item that carries the inventory, not an item to insert; the method
	 * returns nothing and reports no outcome, so a caller cannot tell whether any slot was
	 * actually written.
	 */
	public static void execute(ItemStack itemstack) {
		{
			// A new stack is built for every slot, so no two slots share one ItemStack instance
			// and a later change to one slot's stack cannot alter another.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.HU_GU_5.get()).copy();
			_setstack.setCount(1);
			// The capability is looked up with a null context; if it is absent or not
			// IItemHandlerModifiable, the pattern match fails and this slot is skipped silently,
			// and each later block repeats the same lookup and test.
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability)
				capability.setStackInSlot((0), _setstack);
		}
		{
			ItemStack _setstack = new ItemStack(VeldeniaModItems.HU_GU_4.get()).copy();
			_setstack.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability)
				capability.setStackInSlot((1), _setstack);
		}
		{
			ItemStack _setstack = new ItemStack(VeldeniaModItems.HU_GU_4.get()).copy();
			_setstack.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability)
				capability.setStackInSlot((2), _setstack);
		}
		{
			ItemStack _setstack = new ItemStack(VeldeniaModItems.HU_GU_3.get()).copy();
			_setstack.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability)
				capability.setStackInSlot((3), _setstack);
		}
		{
			ItemStack _setstack = new ItemStack(VeldeniaModItems.HU_GU_2.get()).copy();
			_setstack.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability)
				capability.setStackInSlot((4), _setstack);
		}
		{
			ItemStack _setstack = new ItemStack(VeldeniaModItems.HEYU_4.get()).copy();
			// Counts differ per slot: here ten HEYU_4 go into slot 5, while the HU_GU and HEDAN_4
			// slots hold one each.
			_setstack.setCount(10);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability)
				capability.setStackInSlot((5), _setstack);
		}
		{
			ItemStack _setstack = new ItemStack(VeldeniaModItems.HEDAN_4.get()).copy();
			_setstack.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability)
				capability.setStackInSlot((6), _setstack);
		}
		{
			ItemStack _setstack = new ItemStack(VeldeniaModItems.WUZHUANLIQI.get()).copy();
			_setstack.setCount(10);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability)
				capability.setStackInSlot((7), _setstack);
		}
		{
			ItemStack _setstack = new ItemStack(VeldeniaModItems.WUZHUANJINQI.get()).copy();
			_setstack.setCount(10);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability)
				capability.setStackInSlot((8), _setstack);
		}
		{
			// Slots 9, 10 and 11 each get a stack of 64 SIZHUANYUANQI, giving 192 of that item
			// across the three slots.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SIZHUANYUANQI.get()).copy();
			_setstack.setCount(64);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability)
				capability.setStackInSlot((9), _setstack);
		}
		{
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SIZHUANYUANQI.get()).copy();
			_setstack.setCount(64);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability)
				capability.setStackInSlot((10), _setstack);
		}
		{
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SIZHUANYUANQI.get()).copy();
			_setstack.setCount(64);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability)
				capability.setStackInSlot((11), _setstack);
		}
		{
			// An air stack counts as empty even after setCount(1), so writing it into slots 12
			// through 16 clears whatever those slots held before.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability)
				capability.setStackInSlot((12), _setstack);
		}
		{
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability)
				capability.setStackInSlot((13), _setstack);
		}
		{
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability)
				capability.setStackInSlot((14), _setstack);
		}
		{
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability)
				capability.setStackInSlot((15), _setstack);
		}
		{
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability)
				capability.setStackInSlot((16), _setstack);
		}
	}
}
