/*
 * Fills the item handler exposed by a stack with a fixed layout across slots 0 to 16, overwriting
 * whatever each slot held, so calling it again resets the contents. Each slot re-queries the ITEM
 * capability and writes only if the handler is modifiable; otherwise that slot is skipped without
 * error. An anonymous object builds each new stack. The layout holds single items in slots 0 to 2
 * and 4 to 8, 64 GUCAIYUANSHI in slots 3 and 9 to 11, and clears slots 12 to 16.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class HuachunnigugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// Passing null as the context asks for the stack's default handler, and the pattern
		// variable lives only for this one statement.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot0)
			_modHandlerSlot0.setStackInSlot(0, (new Object() {
				// getItemStack exists only to build the value inline inside the argument
				// expression and holds no state.
				public ItemStack getItemStack() {
					{
						// Each slot receives its own newly built stack, never a shared instance.
						ItemStack _setstack = new ItemStack(VeldeniaModItems.HUACHUNNIGU.get()).copy();
						_setstack.setCount(1);
						return _setstack;
					}
				}
			}.getItemStack()));
		// Slots 0 to 2 hold one each of HUACHUNNIGU, TU_QIANG_GU and TUPIGU, written in index
		// order.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot0)
			_modHandlerSlot0.setStackInSlot(1, (new Object() {
				public ItemStack getItemStack() {
					{
						ItemStack _setstack = new ItemStack(VeldeniaModItems.TU_QIANG_GU.get()).copy();
						_setstack.setCount(1);
						return _setstack;
					}
				}
			}.getItemStack()));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot0)
			_modHandlerSlot0.setStackInSlot(2, (new Object() {
				public ItemStack getItemStack() {
					{
						ItemStack _setstack = new ItemStack(VeldeniaModItems.TUPIGU.get()).copy();
						_setstack.setCount(1);
						return _setstack;
					}
				}
			}.getItemStack()));
		// Slot 3 is the first of four 64-count GUCAIYUANSHI stacks, which make 256 in total
		// together with slots 9 to 11.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot0)
			_modHandlerSlot0.setStackInSlot(3, (new Object() {
				public ItemStack getItemStack() {
					{
						ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
						_setstack.setCount(64);
						return _setstack;
					}
				}
			}.getItemStack()));
		// Slots 4 and 5 both get one SHI_QIAO_GU, stored as two separate stacks rather than one
		// stack of 2.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot0)
			_modHandlerSlot0.setStackInSlot(4, (new Object() {
				public ItemStack getItemStack() {
					{
						ItemStack _setstack = new ItemStack(VeldeniaModItems.SHI_QIAO_GU.get()).copy();
						_setstack.setCount(1);
						return _setstack;
					}
				}
			}.getItemStack()));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot0)
			_modHandlerSlot0.setStackInSlot(5, (new Object() {
				public ItemStack getItemStack() {
					{
						ItemStack _setstack = new ItemStack(VeldeniaModItems.SHI_QIAO_GU.get()).copy();
						_setstack.setCount(1);
						return _setstack;
					}
				}
			}.getItemStack()));
		// Slots 6 and 7 repeat the same pairing with BAI_YU_GU.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot0)
			_modHandlerSlot0.setStackInSlot(6, (new Object() {
				public ItemStack getItemStack() {
					{
						ItemStack _setstack = new ItemStack(VeldeniaModItems.BAI_YU_GU.get()).copy();
						_setstack.setCount(1);
						return _setstack;
					}
				}
			}.getItemStack()));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot0)
			_modHandlerSlot0.setStackInSlot(7, (new Object() {
				public ItemStack getItemStack() {
					{
						ItemStack _setstack = new ItemStack(VeldeniaModItems.BAI_YU_GU.get()).copy();
						_setstack.setCount(1);
						return _setstack;
					}
				}
			}.getItemStack()));
		// Slot 8 is the last single-item slot; every later write either fills a slot with 64 or
		// empties it.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot0)
			_modHandlerSlot0.setStackInSlot(8, (new Object() {
				public ItemStack getItemStack() {
					{
						ItemStack _setstack = new ItemStack(VeldeniaModItems.PAN_SHI_GU.get()).copy();
						_setstack.setCount(1);
						return _setstack;
					}
				}
			}.getItemStack()));
		// Slots 9 to 11 repeat slot 3's stack. setStackInSlot replaces the slot's content rather
		// than merging, so each slot ends at exactly 64 whatever was there before.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot0)
			_modHandlerSlot0.setStackInSlot(9, (new Object() {
				public ItemStack getItemStack() {
					{
						ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
						_setstack.setCount(64);
						return _setstack;
					}
				}
			}.getItemStack()));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot0)
			_modHandlerSlot0.setStackInSlot(10, (new Object() {
				public ItemStack getItemStack() {
					{
						ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
						_setstack.setCount(64);
						return _setstack;
					}
				}
			}.getItemStack()));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot0)
			_modHandlerSlot0.setStackInSlot(11, (new Object() {
				public ItemStack getItemStack() {
					{
						ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
						_setstack.setCount(64);
						return _setstack;
					}
				}
			}.getItemStack()));
		// Slots 12 to 16 are cleared: a stack of AIR is empty whatever its count, so setCount(1)
		// leaves it empty.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot0)
			_modHandlerSlot0.setStackInSlot(12, (new Object() {
				public ItemStack getItemStack() {
					{
						ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
						_setstack.setCount(1);
						return _setstack;
					}
				}
			}.getItemStack()));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot0)
			_modHandlerSlot0.setStackInSlot(13, (new Object() {
				public ItemStack getItemStack() {
					{
						ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
						_setstack.setCount(1);
						return _setstack;
					}
				}
			}.getItemStack()));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot0)
			_modHandlerSlot0.setStackInSlot(14, (new Object() {
				public ItemStack getItemStack() {
					{
						ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
						_setstack.setCount(1);
						return _setstack;
					}
				}
			}.getItemStack()));
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot0)
			_modHandlerSlot0.setStackInSlot(15, (new Object() {
				public ItemStack getItemStack() {
					{
						ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
						_setstack.setCount(1);
						return _setstack;
					}
				}
			}.getItemStack()));
		// Clearing the tail last means any items left from an earlier layout in slots 12 to 16 are
		// removed on every call.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSlot0)
			_modHandlerSlot0.setStackInSlot(16, (new Object() {
				public ItemStack getItemStack() {
					{
						ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
						_setstack.setCount(1);
						return _setstack;
					}
				}
			}.getItemStack()));
	}
}
