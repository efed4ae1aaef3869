/*
 * Fills the item handler attached to the stack with a fixed layout of seventeen slots. Slot 0
 * holds one SANZHUANYUANLAOGU. Slots 1 to 8 hold three E_YUANLAOGURZHUAN, fifty GUCAIYUANSHI,
 * three YUAN_LAO_GU_1 and fifty more GUCAIYUANSHI, which is the same order of item types that
 * SanzhuanyuanlaogugufangzhizuoProcedure checks in menu slots 0 to 7. Slots 9 to 16 are set to
 * air, which clears them. Each slot looks up the capability again on its own, so a stack without a
 * modifiable handler is left as it is. Slots are overwritten, not merged, so running the method
 * again gives the same contents.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class SanzhuanyuanlaogugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The lookup passes null as the context. If the result is not an IItemHandlerModifiable,
		// this slot is skipped.
		if (itemstack .getCapability(Capabilities.ItemHandler.ITEM,null)instanceof IItemHandlerModifiable _modHandlerSlot3) {
			// Each slot gets its own new stack, so no two slots share the same ItemStack instance.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SANZHUANYUANLAOGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot3.setStackInSlot(0, _setstack);
		}
		if (itemstack .getCapability(Capabilities.ItemHandler.ITEM,null)instanceof IItemHandlerModifiable _modHandlerSlot4) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.E_YUANLAOGURZHUAN.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot4.setStackInSlot(1, _setstack);
		}
		if (itemstack .getCapability(Capabilities.ItemHandler.ITEM,null)instanceof IItemHandlerModifiable _modHandlerSlot5) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.E_YUANLAOGURZHUAN.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot5.setStackInSlot(2, _setstack);
		}
		if (itemstack .getCapability(Capabilities.ItemHandler.ITEM,null)instanceof IItemHandlerModifiable _modHandlerSlot6) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.E_YUANLAOGURZHUAN.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot6.setStackInSlot(3, _setstack);
		}
		if (itemstack .getCapability(Capabilities.ItemHandler.ITEM,null)instanceof IItemHandlerModifiable _modHandlerSlot7) {
			// Both stone slots, 4 and 8, hold fifty each. The other filled slots hold one item.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			_modHandlerSlot7.setStackInSlot(4, _setstack);
		}
		if (itemstack .getCapability(Capabilities.ItemHandler.ITEM,null)instanceof IItemHandlerModifiable _modHandlerSlot8) {
			// Slots 5, 6 and 7 each get the same single item.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YUAN_LAO_GU_1.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot8.setStackInSlot(5, _setstack);
		}
		if (itemstack .getCapability(Capabilities.ItemHandler.ITEM,null)instanceof IItemHandlerModifiable _modHandlerSlot9) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YUAN_LAO_GU_1.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot9.setStackInSlot(6, _setstack);
		}
		if (itemstack .getCapability(Capabilities.ItemHandler.ITEM,null)instanceof IItemHandlerModifiable _modHandlerSlot10) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YUAN_LAO_GU_1.get()).copy();
			_setstack.setCount(1);
			_modHandlerSlot10.setStackInSlot(7, _setstack);
		}
		if (itemstack .getCapability(Capabilities.ItemHandler.ITEM,null)instanceof IItemHandlerModifiable _modHandlerSlot11) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			_modHandlerSlot11.setStackInSlot(8, _setstack);
		}
		if (itemstack .getCapability(Capabilities.ItemHandler.ITEM,null)instanceof IItemHandlerModifiable _modHandlerSlot12) {
			// A stack made from air counts as empty whatever its count is, so setting it removes
			// whatever the slot held before.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot12.setStackInSlot(9, _setstack);
		}
		if (itemstack .getCapability(Capabilities.ItemHandler.ITEM,null)instanceof IItemHandlerModifiable _modHandlerSlot13) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot13.setStackInSlot(10, _setstack);
		}
		if (itemstack .getCapability(Capabilities.ItemHandler.ITEM,null)instanceof IItemHandlerModifiable _modHandlerSlot14) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot14.setStackInSlot(11, _setstack);
		}
		if (itemstack .getCapability(Capabilities.ItemHandler.ITEM,null)instanceof IItemHandlerModifiable _modHandlerSlot15) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot15.setStackInSlot(12, _setstack);
		}
		if (itemstack .getCapability(Capabilities.ItemHandler.ITEM,null)instanceof IItemHandlerModifiable _modHandlerSlot16) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot16.setStackInSlot(13, _setstack);
		}
		if (itemstack .getCapability(Capabilities.ItemHandler.ITEM,null)instanceof IItemHandlerModifiable _modHandlerSlot17) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot17.setStackInSlot(14, _setstack);
		}
		if (itemstack .getCapability(Capabilities.ItemHandler.ITEM,null)instanceof IItemHandlerModifiable _modHandlerSlot18) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot18.setStackInSlot(15, _setstack);
		}
		// Slot 16 is the last index written. Any higher slots in the handler are left untouched.
		if (itemstack .getCapability(Capabilities.ItemHandler.ITEM,null)instanceof IItemHandlerModifiable _modHandlerSlot19) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSlot19.setStackInSlot(16, _setstack);
		}
	}
}
