/*
 * Fills the first seventeen slots of an item's item-handler capability with a fixed set of stacks,
 * overwriting whatever they held before. Slots 0 to 11 get specific items with set counts, and
 * slots 12 to 16 are emptied with air stacks. Each slot looks up the capability again and is
 * skipped when it is absent or not an IItemHandlerModifiable, so an item without a modifiable
 * handler is left untouched.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class HuGu4GuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// Slot 0 gets HU_GU_4, slots 1 and 2 get HU_GU_3, and slot 3 gets HU_GU_2. Each is a
		// single item, because no count is set on these stacks.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntjava)
			_modHandlerEntjava.setStackInSlot(0, new ItemStack(VeldeniaModItems.HU_GU_4.get()).copy());
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntjava)
			_modHandlerEntjava.setStackInSlot(1, new ItemStack(VeldeniaModItems.HU_GU_3.get()).copy());
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntjava)
			_modHandlerEntjava.setStackInSlot(2, new ItemStack(VeldeniaModItems.HU_GU_3.get()).copy());
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntjava)
			_modHandlerEntjava.setStackInSlot(3, new ItemStack(VeldeniaModItems.HU_GU_2.get()).copy());
		// Slot 4 takes 30 SIZHUANYUANQI, and slots 5 to 7 take 10 each of SIZHUANJINQI,
		// SIZHUANLIQI and HEYU_3.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntjava) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SIZHUANYUANQI.get()).copy();
			_setstack.setCount(30);
			_modHandlerEntjava.setStackInSlot(4, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntjava) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SIZHUANJINQI.get()).copy();
			_setstack.setCount(10);
			_modHandlerEntjava.setStackInSlot(5, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntjava) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SIZHUANLIQI.get()).copy();
			_setstack.setCount(10);
			_modHandlerEntjava.setStackInSlot(6, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntjava) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.HEYU_3.get()).copy();
			_setstack.setCount(10);
			_modHandlerEntjava.setStackInSlot(7, _setstack);
		}
		// Slot 8 holds a single HEDAN_3.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntjava)
			_modHandlerEntjava.setStackInSlot(8, new ItemStack(VeldeniaModItems.HEDAN_3.get()).copy());
		// Slots 9 to 11 each get their own stack of 64 SANZHUANYUANQI, making three separate
		// stacks rather than one count of 192.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntjava) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SANZHUANYUANQI.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntjava.setStackInSlot(9, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntjava) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SANZHUANYUANQI.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntjava.setStackInSlot(10, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntjava) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SANZHUANYUANQI.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntjava.setStackInSlot(11, _setstack);
		}
		// An ItemStack of air is empty, so slots 12 to 16 end up cleared and lose anything they
		// held earlier.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntjava)
			_modHandlerEntjava.setStackInSlot(12, new ItemStack(Blocks.AIR).copy());
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntjava)
			_modHandlerEntjava.setStackInSlot(13, new ItemStack(Blocks.AIR).copy());
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntjava)
			_modHandlerEntjava.setStackInSlot(14, new ItemStack(Blocks.AIR).copy());
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntjava)
			_modHandlerEntjava.setStackInSlot(15, new ItemStack(Blocks.AIR).copy());
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerEntjava)
			_modHandlerEntjava.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
	}
}
