/*
 * Fills the item handler exposed by an item stack with a fixed set of contents, overwriting
 * whatever the slots held before. Slots 0 to 8 receive specific items, including two stacks of 50
 * GUCAIYUANSHI and one of 64 QIANLANGWANGROU, and slots 9 to 16 are cleared. The capability is
 * looked up again before every write. A write is skipped whenever the stack exposes no modifiable
 * item handler.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class LeiYiGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// Every write goes through setStackInSlot, which replaces the slot outright, so calling
		// this again resets the contents instead of adding to them.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot0)
			_modHandlerEntSlot0.setStackInSlot(0, new ItemStack(VeldeniaModItems.LEI_YI_GU.get()).copy());
		// Slot 1 takes the vanilla elytra, the only item here that comes from Items rather than
		// from the mod's registry.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot1)
			_modHandlerEntSlot1.setStackInSlot(1, new ItemStack(Items.ELYTRA).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot2)
			_modHandlerEntSlot2.setStackInSlot(2, new ItemStack(VeldeniaModItems.DIANJIANGGU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot3)
			_modHandlerEntSlot3.setStackInSlot(3, new ItemStack(VeldeniaModItems.DIANWANGGU.get()).copy());
		// The stack is created with a count of 1 and set to 50 before it is stored, so the slot
		// holds 50.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot4) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			_modHandlerEntSlot4.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot5) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QIANLANGWANGROU.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntSlot5.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot6)
			_modHandlerEntSlot6.setStackInSlot(6, new ItemStack(VeldeniaModItems.QQIANSHOUWANGLANGYAN.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot7)
			_modHandlerEntSlot7.setStackInSlot(7, new ItemStack(VeldeniaModItems.QQIANSHOUWANGLANGPI.get()).copy());
		// GUCAIYUANSHI appears in both slot 4 and slot 8, so the filled handler holds 100 of it in
		// total.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot8) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			_modHandlerEntSlot8.setStackInSlot(8, _setstack);
		}
		// An ItemStack made from Blocks.AIR is empty, so slots 9 through 16 end up cleared rather
		// than holding an item.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot9)
			_modHandlerEntSlot9.setStackInSlot(9, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot10)
			_modHandlerEntSlot10.setStackInSlot(10, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot11)
			_modHandlerEntSlot11.setStackInSlot(11, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot12)
			_modHandlerEntSlot12.setStackInSlot(12, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot13)
			_modHandlerEntSlot13.setStackInSlot(13, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot14)
			_modHandlerEntSlot14.setStackInSlot(14, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot15)
			_modHandlerEntSlot15.setStackInSlot(15, new ItemStack(Blocks.AIR).copy());
		// The highest index written is 16, so the handler is expected to expose at least 17 slots.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntSlot16)
			_modHandlerEntSlot16.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
	}
}
