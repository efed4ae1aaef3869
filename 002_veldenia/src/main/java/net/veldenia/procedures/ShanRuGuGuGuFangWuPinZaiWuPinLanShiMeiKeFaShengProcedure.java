/*
 * Overwrites slots 0 to 16 of the item handler carried by the given stack with a fixed layout.
 * Slots 0 to 3 hold single items, with SUTAIGU_2 in both 2 and 3. Slots 4 to 11 hold NILVHUA,
 * stone, dirt and GUCAIYUANSHI at 64 each, and SHIQUZHIZHONG at 5 in slots 5 and 8. Slots 12 to 16
 * are set to air. The capability is looked up again for every slot, and if the stack exposes no
 * modifiable handler, nothing changes.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ShanRuGuGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// Only an IItemHandlerModifiable allows setStackInSlot, so a handler that is read-only or
		// absent leaves this slot as it was.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetSlot0) {
			{
				// The new stack is built fresh for each slot, so no two slots share one ItemStack
				// object.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHAN_RU_GU_GU.get()).copy();
				_setstack.setCount(1);
				// setStackInSlot replaces whatever the slot held, so earlier contents are
				// discarded rather than merged.
				_modHandlerSetSlot0.setStackInSlot(0, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetSlot1) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUIHENGU.get()).copy();
				_setstack.setCount(1);
				_modHandlerSetSlot1.setStackInSlot(1, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetSlot2) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SUTAIGU_2.get()).copy();
				_setstack.setCount(1);
				_modHandlerSetSlot2.setStackInSlot(2, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetSlot3) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SUTAIGU_2.get()).copy();
				_setstack.setCount(1);
				_modHandlerSetSlot3.setStackInSlot(3, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetSlot4) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModBlocks.NILVHUA.get()).copy();
				// A count of 64 makes a full stack of this block item in slot 4.
				_setstack.setCount(64);
				_modHandlerSetSlot4.setStackInSlot(4, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetSlot5) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHIQUZHIZHONG.get()).copy();
				// Slot 5 gets five SHIQUZHIZHONG, and slot 8 repeats the same count of the same
				// item.
				_setstack.setCount(5);
				_modHandlerSetSlot5.setStackInSlot(5, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetSlot6) {
			{
				// Stone and dirt are taken from the vanilla block registry, so slots 6 and 7 do
				// not depend on this mod's item registration.
				ItemStack _setstack = new ItemStack(Blocks.STONE).copy();
				_setstack.setCount(64);
				_modHandlerSetSlot6.setStackInSlot(6, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetSlot7) {
			{
				ItemStack _setstack = new ItemStack(Blocks.DIRT).copy();
				_setstack.setCount(64);
				_modHandlerSetSlot7.setStackInSlot(7, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetSlot8) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.SHIQUZHIZHONG.get()).copy();
				_setstack.setCount(5);
				_modHandlerSetSlot8.setStackInSlot(8, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetSlot9) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				_modHandlerSetSlot9.setStackInSlot(9, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetSlot10) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				_modHandlerSetSlot10.setStackInSlot(10, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetSlot11) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				_modHandlerSetSlot11.setStackInSlot(11, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetSlot12) {
			{
				// An ItemStack of air counts as empty whatever its count, so slots 12 to 16 are in
				// effect cleared.
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerSetSlot12.setStackInSlot(12, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetSlot13) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerSetSlot13.setStackInSlot(13, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetSlot14) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerSetSlot14.setStackInSlot(14, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetSlot15) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerSetSlot15.setStackInSlot(15, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetSlot16) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				// Slot 16 is the last slot written, so a handler with fewer than 17 slots is given
				// indices it may not hold.
				_modHandlerSetSlot16.setStackInSlot(16, _setstack);
			}
		}
	}
}
