/*
 * Fills the item handler carried by an item stack with a fixed layout, writing slots 0 through 16
 * in order. A slot is written only if the stack exposes a modifiable item handler, so a stack
 * without one is left unchanged. Each write replaces what the slot held rather than merging with
 * it, so running this again restores the same layout.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class JingqigugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Slot layout as written below: slot 0 gets one JINGQIGU, slots 1 to 3 get one
	 * HUANG_LUO_TIAN_NIU_GU each, slots 4 and 8 get fifty GUCAIYUANSHI each, slots 5 and 6 get one
	 * XUEQIGU each, slot 7 gets thirty cooked beef, and slots 9 to 16 are cleared.
	 */
	public static void execute(ItemStack itemstack) {
		// The capability is looked up again for every slot, with a null context. A failed
		// instanceof check skips only that slot instead of throwing.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capOutSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JINGQIGU.get()).copy();
			// The count set on each new stack is the exact amount the slot holds after
			// setStackInSlot.
			_setstack.setCount(1);
			capOutSlot.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capOutSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.HUANG_LUO_TIAN_NIU_GU.get()).copy();
			_setstack.setCount(1);
			capOutSlot.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capOutSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.HUANG_LUO_TIAN_NIU_GU.get()).copy();
			_setstack.setCount(1);
			capOutSlot.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capOutSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.HUANG_LUO_TIAN_NIU_GU.get()).copy();
			_setstack.setCount(1);
			capOutSlot.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capOutSlot) {
			// Slots 4 and 8 both receive this fifty-item stack, so the handler ends up with 100
			// GUCAIYUANSHI split across two slots.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			capOutSlot.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capOutSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XUEQIGU.get()).copy();
			_setstack.setCount(1);
			capOutSlot.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capOutSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XUEQIGU.get()).copy();
			_setstack.setCount(1);
			capOutSlot.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capOutSlot) {
			// Slot 7 holds the only vanilla item in the layout, thirty cooked beef.
			ItemStack _setstack = new ItemStack(Items.COOKED_BEEF).copy();
			_setstack.setCount(30);
			capOutSlot.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capOutSlot) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			capOutSlot.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capOutSlot) {
			// An air stack is empty whatever its count, so slots 9 to 16 end up empty and anything
			// stored there before is wiped.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capOutSlot.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capOutSlot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capOutSlot.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capOutSlot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capOutSlot.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capOutSlot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capOutSlot.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capOutSlot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capOutSlot.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capOutSlot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capOutSlot.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capOutSlot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capOutSlot.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capOutSlot) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capOutSlot.setStackInSlot(16, _setstack);
		}
	}
}
