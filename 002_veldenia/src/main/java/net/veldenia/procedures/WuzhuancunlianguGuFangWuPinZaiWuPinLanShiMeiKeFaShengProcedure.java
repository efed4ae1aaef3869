/*
 * Resets the inventory exposed by a stack's item handler to a fixed set: twelve filled slots (0 to
 * 11) followed by five emptied ones (12 to 16). Each slot has its own block that looks the
 * capability up afresh and writes only when it is an IItemHandlerModifiable, so a stack without
 * such a handler passes through unchanged. Each write replaces what the slot held, so repeated
 * calls give the same result and discard any extra items.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class WuzhuancunlianguGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		{
			// Null is the context passed to the item capability. Each block is its own scope,
			// which lets the pattern variable reuse the same name every time.
			if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerForge) {
				// Slot 0 gets one CUNLIANGU. The next three blocks give one QINGSHANZAIGU to slot
				// 1, one FULIAN_GU_2 to slot 2 and one SHENGLIAN_GU_2 to slot 3.
				ItemStack _setstack = new ItemStack((VeldeniaModItems.CUNLIANGU.get())).copy();
				_setstack.setCount(1);
				_modHandlerForge.setStackInSlot(
						0, _setstack);
			}
		}
		{
			if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerForge) {
				ItemStack _setstack = new ItemStack((VeldeniaModItems.QINGSHANZAIGU.get())).copy();
				_setstack.setCount(1);
				_modHandlerForge.setStackInSlot(
						1, _setstack);
			}
		}
		{
			if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerForge) {
				ItemStack _setstack = new ItemStack((VeldeniaModItems.FULIAN_GU_2.get())).copy();
				_setstack.setCount(1);
				_modHandlerForge.setStackInSlot(
						2, _setstack);
			}
		}
		{
			if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerForge) {
				ItemStack _setstack = new ItemStack((VeldeniaModItems.SHENGLIAN_GU_2.get())).copy();
				_setstack.setCount(1);
				_modHandlerForge.setStackInSlot(
						3, _setstack);
			}
		}
		{
			if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerForge) {
				// Slots 4 and 5 both get a single HUPEI_GU, so two of that item end up split
				// across two slots.
				ItemStack _setstack = new ItemStack((VeldeniaModItems.HUPEI_GU.get())).copy();
				_setstack.setCount(1);
				_modHandlerForge.setStackInSlot(
						4, _setstack);
			}
		}
		{
			if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerForge) {
				ItemStack _setstack = new ItemStack((VeldeniaModItems.HUPEI_GU.get())).copy();
				_setstack.setCount(1);
				_modHandlerForge.setStackInSlot(
						5, _setstack);
			}
		}
		{
			if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerForge) {
				ItemStack _setstack = new ItemStack((VeldeniaModItems.LUPI_4.get())).copy();
				_setstack.setCount(1);
				_modHandlerForge.setStackInSlot(
						6, _setstack);
			}
		}
		{
			if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerForge) {
				ItemStack _setstack = new ItemStack((VeldeniaModItems.LUJIAO_4.get())).copy();
				// Slots 6 to 8 hold one LUPI_4, two LUJIAO_4 (this line) and ten LUROU_4.
				_setstack.setCount(2);
				_modHandlerForge.setStackInSlot(
						7, _setstack);
			}
		}
		{
			if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerForge) {
				ItemStack _setstack = new ItemStack((VeldeniaModItems.LUROU_4.get())).copy();
				_setstack.setCount(10);
				_modHandlerForge.setStackInSlot(
						8, _setstack);
			}
		}
		{
			if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerForge) {
				// This slot and slots 10 and 11 each get 64 GUCAIYUANSHI, 192 in all.
				ItemStack _setstack = new ItemStack((VeldeniaModItems.GUCAIYUANSHI.get())).copy();
				_setstack.setCount(64);
				_modHandlerForge.setStackInSlot(
						9, _setstack);
			}
		}
		{
			if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerForge) {
				ItemStack _setstack = new ItemStack((VeldeniaModItems.GUCAIYUANSHI.get())).copy();
				_setstack.setCount(64);
				_modHandlerForge.setStackInSlot(
						10, _setstack);
			}
		}
		{
			if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerForge) {
				ItemStack _setstack = new ItemStack((VeldeniaModItems.GUCAIYUANSHI.get())).copy();
				_setstack.setCount(64);
				_modHandlerForge.setStackInSlot(
						11, _setstack);
			}
		}
		{
			if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerForge) {
				// Air produces an empty stack, and setCount does not change that, so slots 12 to
				// 16 end up cleared.
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerForge.setStackInSlot(
						12, _setstack);
			}
		}
		{
			if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerForge) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerForge.setStackInSlot(
						13, _setstack);
			}
		}
		{
			if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerForge) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerForge.setStackInSlot(
						14, _setstack);
			}
		}
		{
			if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerForge) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerForge.setStackInSlot(
						15, _setstack);
			}
		}
		{
			if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerForge) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				// Slot 16 is the highest index written here.
				_modHandlerForge.setStackInSlot(
						16, _setstack);
			}
		}
	}
}
