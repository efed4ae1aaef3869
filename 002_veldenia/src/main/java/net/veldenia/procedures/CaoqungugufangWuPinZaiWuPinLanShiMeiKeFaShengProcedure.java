/*
 * Writes a fixed layout into the item handler of the given stack. Slot 0 gets one CAOQUNGU, and
 * slots 1 to 5 get CHUI_XIAO_CAO x20, string x15, SHENG_JI_XIE x1, GUCAIYUANSHI x50 and short
 * grass x30. Slots 6 to 16 are cleared. Slots 1 to 5 hold the same items, in the same order, that
 * CaoqungugufangzhizuoProcedure expects in menu slots 0 to 4, though that procedure compares item
 * types only, never these counts. Each slot is written through its own capability lookup, and a
 * stack whose handler is absent or not modifiable is left untouched.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class CaoqungugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The lookup passes a null context, and the instanceof test also fails when no handler is
		// returned, which skips the write.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet0) {
			// Each slot receives its own new stack instance, so no two slots share one object.
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.CAOQUNGU.get())).copy();
			_setstack.setCount(1);
			// Slot 0 holds CAOQUNGU, the one item in this layout that the crafting check never
			// looks for.
			_modHandlerSet0.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet1) {
			ItemStack _setstack = (new ItemStack(VeldeniaModBlocks.CHUI_XIAO_CAO.get())).copy();
			// Counts are set after creation because a new stack starts at 1.
			_setstack.setCount(20);
			_modHandlerSet1.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet2) {
			ItemStack _setstack = (new ItemStack(Items.STRING)).copy();
			_setstack.setCount(15);
			_modHandlerSet2.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet3) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.SHENG_JI_XIE.get())).copy();
			_setstack.setCount(1);
			_modHandlerSet3.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet4) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(50);
			_modHandlerSet4.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet5) {
			ItemStack _setstack = (new ItemStack(Blocks.SHORT_GRASS)).copy();
			_setstack.setCount(30);
			_modHandlerSet5.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet6) {
			// An AIR stack reads as empty whatever its count, so these writes clear slots 6 to 16
			// and drop whatever they held.
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerSet6.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet7) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerSet7.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet8) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerSet8.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet9) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerSet9.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet10) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerSet10.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet11) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerSet11.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet12) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerSet12.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet13) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerSet13.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet14) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerSet14.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet15) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerSet15.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet16) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			// Index 16 is the highest slot written, so 17 positions in all are touched.
			_modHandlerSet16.setStackInSlot(16, _setstack);
		}
	}
}
