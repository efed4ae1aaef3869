/*
 * Overwrites the first seventeen slots of an item's own inventory with a fixed loadout. Each slot
 * has its own block that asks the stack again for its item-handler capability. A block writes only
 * if that handler is modifiable, so a stack without one is left unchanged. Slots 3, 9, 10 and 11
 * get 64 GUCAIYUANSHI each, slots 0–2 and 4–6 get single items, and slots 7, 8 and 12–16 are
 * cleared. Whatever those slots held before is replaced, not merged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class JinlvyigugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * The null argument passes no context to the capability lookup.
	 */
	public static void execute(ItemStack itemstack) {
		// Slot 0 gets one JINLVYIGU. Copying a freshly built stack only yields another new
		// instance.
		if ((itemstack).getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet1) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JINLVYIGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSet1.setStackInSlot(0, _setstack);
		}
		// Slot 1 gets one TIE_PI_GU_3 and slot 2 one TONG_PI_GU_SAN_ZHUAN.
		if ((itemstack).getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet2) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.TIE_PI_GU_3.get()).copy();
			_setstack.setCount(1);
			_modHandlerSet2.setStackInSlot(1, _setstack);
		}
		if ((itemstack).getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet3) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.TONG_PI_GU_SAN_ZHUAN.get()).copy();
			_setstack.setCount(1);
			_modHandlerSet3.setStackInSlot(2, _setstack);
		}
		// Unlike the single items, this slot is given a stack of 64 GUCAIYUANSHI.
		if ((itemstack).getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet4) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSet4.setStackInSlot(3, _setstack);
		}
		if ((itemstack).getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet5) {
			// A vanilla gold block fills slot 4 between the mod items.
			ItemStack _setstack = new ItemStack(Blocks.GOLD_BLOCK).copy();
			_setstack.setCount(1);
			_modHandlerSet5.setStackInSlot(4, _setstack);
		}
		if ((itemstack).getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet6) {
			// Slots 5 and 6 get one TIE_PI_GU_2 and one TONG_PI_GU_2.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.TIE_PI_GU_2.get()).copy();
			_setstack.setCount(1);
			_modHandlerSet6.setStackInSlot(5, _setstack);
		}
		if ((itemstack).getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet7) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.TONG_PI_GU_2.get()).copy();
			_setstack.setCount(1);
			_modHandlerSet7.setStackInSlot(6, _setstack);
		}
		// An AIR stack counts as empty whatever its count, so this clears slot 7 rather than
		// placing an item.
		if ((itemstack).getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet8) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet8.setStackInSlot(7, _setstack);
		}
		if ((itemstack).getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet9) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet9.setStackInSlot(8, _setstack);
		}
		// Slots 9 to 11 repeat the 64 GUCAIYUANSHI of slot 3.
		if ((itemstack).getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet10) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSet10.setStackInSlot(9, _setstack);
		}
		if ((itemstack).getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet11) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSet11.setStackInSlot(10, _setstack);
		}
		if ((itemstack).getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet12) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSet12.setStackInSlot(11, _setstack);
		}
		// Slots 12 to 16 are cleared the same way as 7 and 8, wiping anything stored there
		// earlier.
		if ((itemstack).getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet13) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet13.setStackInSlot(12, _setstack);
		}
		if ((itemstack).getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet14) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet14.setStackInSlot(13, _setstack);
		}
		if ((itemstack).getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet15) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet15.setStackInSlot(14, _setstack);
		}
		if ((itemstack).getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet16) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet16.setStackInSlot(15, _setstack);
		}
		// Slot 16 is the last one written. Any slots beyond it that the handler has keep their
		// contents.
		if ((itemstack).getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSet17) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet17.setStackInSlot(16, _setstack);
		}
	}
}
