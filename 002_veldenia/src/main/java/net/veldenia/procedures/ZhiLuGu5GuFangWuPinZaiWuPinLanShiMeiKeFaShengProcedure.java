/*
 * Overwrites the stored inventory of the given item stack with a fixed layout: slots 0 to 11
 * receive set items and counts, and slots 12 to 16 are emptied. Each slot is written in its own
 * block, which asks the stack again for its item-handler capability and acts only if that handler
 * is modifiable, so a stack without one is left unchanged. setStackInSlot replaces whatever the
 * slot held, so each call restores the same contents no matter what was taken out or put in.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ZhiLuGu5GuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// Slot 0 always receives a single ZHI_LU_GU_5, replacing any stack already there.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			// Each placed stack is built fresh and then forced to a count of 1, so no stack is
			// shared between slots.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.ZHI_LU_GU_5.get()).copy();
			_setstack.setCount(1);
			_slotHandler.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			// Slots 1 and 3 both receive one wither skeleton skull.
			ItemStack _setstack = new ItemStack(Items.WITHER_SKELETON_SKULL).copy();
			_setstack.setCount(1);
			_slotHandler.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.ZHI_LU_GU_4.get()).copy();
			_setstack.setCount(1);
			_slotHandler.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			ItemStack _setstack = new ItemStack(Items.WITHER_SKELETON_SKULL).copy();
			_setstack.setCount(1);
			_slotHandler.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			// Slots 4 and 5 hold one JIZHIGU and one DAZHIGU respectively.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JIZHIGU.get()).copy();
			_setstack.setCount(1);
			_slotHandler.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.DAZHIGU.get()).copy();
			_setstack.setCount(1);
			_slotHandler.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			// Slots 6 and 8 through 11 each get a full stack of 64 GUCAIYUANSHI, so those five
			// slots hold 320 in total.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_slotHandler.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			// Slot 7 sits between the GUCAIYUANSHI stacks and holds one SHEXINGUSIZHUAN.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHEXINGUSIZHUAN.get()).copy();
			_setstack.setCount(1);
			_slotHandler.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_slotHandler.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_slotHandler.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_slotHandler.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_slotHandler.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			// An ItemStack of air counts as empty whatever count is set, so slots 12 to 16 end up
			// cleared rather than holding an item.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotHandler.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotHandler.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotHandler.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotHandler.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _slotHandler) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_slotHandler.setStackInSlot(16, _setstack);
		}
	}
}
