/*
 * Writes a fixed set of stacks into the item handler that the given ItemStack exposes through the
 * NeoForge item capability. Slot 0 gets one LIANDAOGU, slot 1 two wheat seeds, slot 2 two
 * TIEKEHUAZHONGZI and slot 3 one iron hoe. Slots 4 through 16 each get a stack built from air. The
 * handler is looked up again before every write. A write is skipped whenever the handler is absent
 * or is not an IItemHandlerModifiable, so a stack without a suitable handler is left unchanged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Holds only the static execute method and keeps no state between calls.
 */
public class LliandaogugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// slots 0-3 show the recipe, the remaining slots are cleared
		{
			// The null context asks for the capability with no side given; if the lookup returns
			// null, the instanceof test fails and nothing is written.
			IItemHandler _ihForEntity = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihForEntity instanceof IItemHandlerModifiable _ihModifiable) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.LIANDAOGU.get())).copy();
				_setstack.setCount(1);
				// setStackInSlot replaces whatever the slot held, so calling execute again resets
				// slots 0 to 3 to these exact counts instead of adding to them.
				_ihModifiable.setStackInSlot(0, _setstack);
			}
		}
		{
			IItemHandler _ihForEntity = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihForEntity instanceof IItemHandlerModifiable _ihModifiable) {
				// Wheat seeds are a vanilla item, while slots 0 and 2 resolve registered mod items
				// through get(), so execute must run only after item registration.
				ItemStack _setstack = (new ItemStack(Items.WHEAT_SEEDS)).copy();
				_setstack.setCount(2);
				_ihModifiable.setStackInSlot(1, _setstack);
			}
		}
		{
			IItemHandler _ihForEntity = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihForEntity instanceof IItemHandlerModifiable _ihModifiable) {
				ItemStack _setstack = (new ItemStack(VeldeniaModItems.TIEKEHUAZHONGZI.get())).copy();
				_setstack.setCount(2);
				_ihModifiable.setStackInSlot(2, _setstack);
			}
		}
		{
			IItemHandler _ihForEntity = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihForEntity instanceof IItemHandlerModifiable _ihModifiable) {
				ItemStack _setstack = (new ItemStack(Items.IRON_HOE)).copy();
				_setstack.setCount(1);
				_ihModifiable.setStackInSlot(3, _setstack);
			}
		}
		{
			IItemHandler _ihForEntity = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihForEntity instanceof IItemHandlerModifiable _ihModifiable) {
				// An ItemStack made from air counts as empty, and setCount(1) does not change
				// that, so slots 4 through 16 end up empty.
				ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
				_setstack.setCount(1);
				_ihModifiable.setStackInSlot(4, _setstack);
			}
		}
		{
			IItemHandler _ihForEntity = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihForEntity instanceof IItemHandlerModifiable _ihModifiable) {
				ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
				_setstack.setCount(1);
				_ihModifiable.setStackInSlot(5, _setstack);
			}
		}
		{
			IItemHandler _ihForEntity = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihForEntity instanceof IItemHandlerModifiable _ihModifiable) {
				ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
				_setstack.setCount(1);
				_ihModifiable.setStackInSlot(6, _setstack);
			}
		}
		{
			IItemHandler _ihForEntity = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihForEntity instanceof IItemHandlerModifiable _ihModifiable) {
				ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
				_setstack.setCount(1);
				_ihModifiable.setStackInSlot(7, _setstack);
			}
		}
		{
			IItemHandler _ihForEntity = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihForEntity instanceof IItemHandlerModifiable _ihModifiable) {
				ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
				_setstack.setCount(1);
				_ihModifiable.setStackInSlot(8, _setstack);
			}
		}
		{
			IItemHandler _ihForEntity = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihForEntity instanceof IItemHandlerModifiable _ihModifiable) {
				ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
				_setstack.setCount(1);
				_ihModifiable.setStackInSlot(9, _setstack);
			}
		}
		{
			IItemHandler _ihForEntity = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihForEntity instanceof IItemHandlerModifiable _ihModifiable) {
				ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
				_setstack.setCount(1);
				_ihModifiable.setStackInSlot(10, _setstack);
			}
		}
		{
			IItemHandler _ihForEntity = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihForEntity instanceof IItemHandlerModifiable _ihModifiable) {
				ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
				_setstack.setCount(1);
				_ihModifiable.setStackInSlot(11, _setstack);
			}
		}
		{
			IItemHandler _ihForEntity = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihForEntity instanceof IItemHandlerModifiable _ihModifiable) {
				ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
				_setstack.setCount(1);
				_ihModifiable.setStackInSlot(12, _setstack);
			}
		}
		{
			IItemHandler _ihForEntity = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihForEntity instanceof IItemHandlerModifiable _ihModifiable) {
				ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
				_setstack.setCount(1);
				_ihModifiable.setStackInSlot(13, _setstack);
			}
		}
		{
			IItemHandler _ihForEntity = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihForEntity instanceof IItemHandlerModifiable _ihModifiable) {
				ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
				_setstack.setCount(1);
				_ihModifiable.setStackInSlot(14, _setstack);
			}
		}
		{
			IItemHandler _ihForEntity = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihForEntity instanceof IItemHandlerModifiable _ihModifiable) {
				ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
				_setstack.setCount(1);
				_ihModifiable.setStackInSlot(15, _setstack);
			}
		}
		{
			IItemHandler _ihForEntity = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_ihForEntity instanceof IItemHandlerModifiable _ihModifiable) {
				ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
				_setstack.setCount(1);
				// Indices run without a gap from 0 to 16, so the handler is expected to expose at
				// least 17 slots.
				_ihModifiable.setStackInSlot(16, _setstack);
			}
		}
	}
}
