/*
 * Overwrites the contents of an item's own inventory with a fixed preset. execute looks up the
 * stack's item-handler capability and, slot by slot, replaces slots 0 to 16 with fresh stacks: mod
 * items, full stacks of 64 in four slots, and air in the last five. Each slot is written in its
 * own block that repeats the capability lookup, so nothing is read from or merged with the
 * previous contents. If the stack exposes no modifiable item handler, every block is skipped and
 * the stack is left unchanged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Stateless holder for the single static procedure; it keeps no fields.
 */
public class KuligugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Takes the stack whose inventory is rewritten in place; the method returns nothing and
	 * reports no failure.
	 */
	public static void execute(ItemStack itemstack) {
		{
			// Item capabilities take no context, so null is passed. The instanceof check both
			// filters out handlers that can't be written directly and binds inv for the write.
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {ItemStack _setstack = new ItemStack(VeldeniaModItems.KULIGU.get()).copy(); _setstack.setCount(1);
				inv.setStackInSlot(0, _setstack);}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {ItemStack _setstack = new ItemStack(VeldeniaModItems.QUAN_LI_YI_FU_GU.get()).copy(); _setstack.setCount(1);
				inv.setStackInSlot(1, _setstack);}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {ItemStack _setstack = new ItemStack(VeldeniaModItems.ZI_LI_GENG_SHENG_GU_3.get()).copy(); _setstack.setCount(1);
				inv.setStackInSlot(2, _setstack);}
		}
		{
			// Slot 3 gets a full stack of 64 of the same item that also fills slots 9 to 11, so
			// four slots hold 256 of it in total.
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy(); _setstack.setCount(64);
				inv.setStackInSlot(3, _setstack);}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {ItemStack _setstack = new ItemStack(VeldeniaModItems.ZI_LI_GENG_SHENG_GU.get()).copy(); _setstack.setCount(1);
				inv.setStackInSlot(4, _setstack);}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {ItemStack _setstack = new ItemStack(VeldeniaModItems.E_LI_GU.get()).copy(); _setstack.setCount(1);
				inv.setStackInSlot(5, _setstack);}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {ItemStack _setstack = new ItemStack(VeldeniaModItems.MAN_LI_TIAN_NIU_GU.get()).copy(); _setstack.setCount(1);
				inv.setStackInSlot(6, _setstack);}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {ItemStack _setstack = new ItemStack(VeldeniaModItems.LONG_WAN_QU_QU_GU.get()).copy(); _setstack.setCount(1);
				inv.setStackInSlot(7, _setstack);}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {ItemStack _setstack = new ItemStack(VeldeniaModItems.HUANG_LUO_TIAN_NIU_GU.get()).copy(); _setstack.setCount(1);
				inv.setStackInSlot(8, _setstack);}
		}
		{
			// Slots 9 to 11 repeat slot 3's full stack. Each write builds a new ItemStack, so no
			// two slots share one instance.
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy(); _setstack.setCount(64);
				inv.setStackInSlot(9, _setstack);}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy(); _setstack.setCount(64);
				inv.setStackInSlot(10, _setstack);}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy(); _setstack.setCount(64);
				inv.setStackInSlot(11, _setstack);}
		}
		{
			// An air stack counts as empty, so slots 12 to 16 are cleared rather than filled; the
			// count of 1 does not change that.
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {ItemStack _setstack = new ItemStack(Blocks.AIR).copy(); _setstack.setCount(1);
				inv.setStackInSlot(12, _setstack);}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {ItemStack _setstack = new ItemStack(Blocks.AIR).copy(); _setstack.setCount(1);
				inv.setStackInSlot(13, _setstack);}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {ItemStack _setstack = new ItemStack(Blocks.AIR).copy(); _setstack.setCount(1);
				inv.setStackInSlot(14, _setstack);}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {ItemStack _setstack = new ItemStack(Blocks.AIR).copy(); _setstack.setCount(1);
				inv.setStackInSlot(15, _setstack);}
		}
		{
			if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable inv) {ItemStack _setstack = new ItemStack(Blocks.AIR).copy(); _setstack.setCount(1);
				// Slot 16 is the highest index touched; any slot above it keeps what it held
				// before the call.
				inv.setStackInSlot(16, _setstack);}
		}
	}
}
