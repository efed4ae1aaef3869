/*
 * Writes a fixed set of ingredient stacks into the inventory carried by an item stack, so that
 * slots 0 to 7 hold the listed items and counts and slots 8 to 16 are emptied. The single execute
 * method asks the stack for its item-handler capability and, when that handler is modifiable,
 * overwrites each slot in turn. Nothing is merged: whatever a slot held before is replaced. If the
 * stack exposes no modifiable handler, every step is skipped and the stack is left unchanged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ErzhuanhuiliangugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	// Fills the item's inventory with the recipe's ingredients and clears the remaining slots
	public static void execute(ItemStack itemstack) {
		// The capability is looked up again before every slot write, and each lookup must yield an
		// IItemHandlerModifiable, since the plain handler interface offers no way to set a slot
		// directly. Slot indices run up to 16, so the handler is expected to have at least 17
		// slots.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			// setCount runs on the stack that is actually stored, so slot 0 gets exactly one
			// HUILIAN_GU.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.HUILIAN_GU.get()).copy();
			_setstack.setCount(1);
			inv.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHENGLIAN_GU.get()).copy();
			_setstack.setCount(1);
			inv.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			// JINFENG is placed twice, five in slot 2 and five in slot 5, so the inventory holds
			// ten in total across the two slots.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JINFENG.get()).copy();
			_setstack.setCount(5);
			inv.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			// GUCAIYUANSHI likewise appears in slots 3 and 7 at 50 each, giving 100 across the
			// inventory.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			inv.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.LUROU_2.get()).copy();
			_setstack.setCount(30);
			inv.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JINFENG.get()).copy();
			_setstack.setCount(5);
			inv.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YUANSHUI.get()).copy();
			_setstack.setCount(1);
			inv.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			inv.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			// A stack of air counts as empty whatever count is set, so slots 8 to 16 end up
			// cleared rather than holding one of anything.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			inv.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			inv.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			inv.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			inv.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			inv.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			inv.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			inv.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			inv.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			inv.setStackInSlot(16, _setstack);
		}
	}
}
