/*
 * Overwrites slots 0 to 16 of the stack's item-handler capability with a fixed set of contents,
 * and discards whatever those slots held before. Slot 0 gets one SONG_GU_GU, slots 1 to 3 get one
 * JINRENHUGUGU each, slot 4 gets one JINGTIEGUGU and slot 5 gets one WUCHANGGUGU. Slots 6 to 8 get
 * twenty WANSHOUWANGHUGU each, slots 9 to 11 get sixty-four GUCAIYUANSHI each, and slots 12 to 16
 * are emptied. Each write looks up the capability again and is skipped when the stack has no
 * handler, or has one that is not IItemHandlerModifiable.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class SongGuGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// Each slot gets its own newly built stack. The extra copy() of a stack just created
		// yields another new stack with the same item and a count of 1.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt5)
			_modHandlerEnt5.setStackInSlot(0, new ItemStack(VeldeniaModItems.SONG_GU_GU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt10)
			_modHandlerEnt10.setStackInSlot(1, new ItemStack(VeldeniaModItems.JINRENHUGUGU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt15)
			_modHandlerEnt15.setStackInSlot(2, new ItemStack(VeldeniaModItems.JINRENHUGUGU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt20)
			_modHandlerEnt20.setStackInSlot(3, new ItemStack(VeldeniaModItems.JINRENHUGUGU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt25)
			_modHandlerEnt25.setStackInSlot(4, new ItemStack(VeldeniaModItems.JINGTIEGUGU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt30)
			_modHandlerEnt30.setStackInSlot(5, new ItemStack(VeldeniaModItems.WUCHANGGUGU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt35) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.WANSHOUWANGHUGU.get()).copy();
			// The count is set before the stack is placed, so slot 6 receives all 20 items in one
			// write; slots 7 and 8 repeat this with separate stack objects.
			_setstack.setCount(20);
			_modHandlerEnt35.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt40) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.WANSHOUWANGHUGU.get()).copy();
			_setstack.setCount(20);
			_modHandlerEnt40.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt45) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.WANSHOUWANGHUGU.get()).copy();
			_setstack.setCount(20);
			_modHandlerEnt45.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt50) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			// Slots 9 to 11 each receive 64 GUCAIYUANSHI, again as one new stack per slot.
			_setstack.setCount(64);
			_modHandlerEnt50.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt55) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerEnt55.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt60) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerEnt60.setStackInSlot(11, _setstack);
		}
		// An AIR stack counts as empty, so slots 12 to 16 are cleared rather than filled. Together
		// with the writes above, every call resets all 17 slots.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt65)
			_modHandlerEnt65.setStackInSlot(12, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt70)
			_modHandlerEnt70.setStackInSlot(13, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt75)
			_modHandlerEnt75.setStackInSlot(14, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt80)
			_modHandlerEnt80.setStackInSlot(15, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnt85)
			_modHandlerEnt85.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
	}
}
