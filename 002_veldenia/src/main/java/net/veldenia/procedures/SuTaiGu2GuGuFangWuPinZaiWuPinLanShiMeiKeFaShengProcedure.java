/*
 * Overwrites the contents of an item stack's own inventory with a fixed layout. Slot 0 gets one
 * SUTAIGU_2, slots 1 to 3 get one SUTAIGU each, slots 4 to 6 get thirty ZHOUWENHUA, SHIKEJUN and
 * ZHOUWENHUA, slot 7 gets ten SHE_DU_3, and slots 8 to 16 are set to air. Each slot is written by
 * its own block, and each block looks up the capability again before writing. There is no shared
 * state, and callers need no particular order.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class SuTaiGu2GuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Replaces whatever was in slots 0 to 16 rather than merging with it. Slots with an index
	 * above 16 are left as they were.
	 */
	public static void execute(ItemStack itemstack) {
		// Writing needs the modifiable form of the item handler. If the stack exposes no handler,
		// or only a read-only one, this test fails here and in every later block, so the method
		// changes nothing.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SUTAIGU_2.get()).copy();
			// Each of the first four slots holds a single item. The later slots show that the
			// counts are set on purpose, such as 30 at slot 4 and 10 at slot 7.
			_setstack.setCount(1);
			capability.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SUTAIGU.get()).copy();
			_setstack.setCount(1);
			capability.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SUTAIGU.get()).copy();
			_setstack.setCount(1);
			capability.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SUTAIGU.get()).copy();
			_setstack.setCount(1);
			capability.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.ZHOUWENHUA.get()).copy();
			// Count 30 is set explicitly after construction, because a new ItemStack starts with a
			// count of 1.
			_setstack.setCount(30);
			capability.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.SHIKEJUN.get()).copy();
			_setstack.setCount(30);
			capability.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.ZHOUWENHUA.get()).copy();
			_setstack.setCount(30);
			capability.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SHE_DU_3.get()).copy();
			// Ten of this item go into slot 7, the last slot that receives real content.
			_setstack.setCount(10);
			capability.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			// An ItemStack of air is treated as empty by the game. Setting slots 8 through 16 to
			// it therefore clears them, and the count of 1 has no visible effect.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capability.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capability.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capability.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capability.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capability.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capability.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capability.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capability.setStackInSlot(15, _setstack);
		}
		// Slot 16 is the highest index this method writes.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capability) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			capability.setStackInSlot(16, _setstack);
		}
	}
}
