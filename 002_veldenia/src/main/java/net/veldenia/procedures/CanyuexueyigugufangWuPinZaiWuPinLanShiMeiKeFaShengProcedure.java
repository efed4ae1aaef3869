/*
 * Overwrites slots 0 to 16 of the item handler that the given stack exposes as a capability with a
 * fixed set of stacks. Slots 0 to 11 get the listed items or blocks, with 64 in slots 3, 8, 9, 10
 * and 11 and one elsewhere, and slots 12 to 16 are set to air, which leaves them empty. Whatever
 * those slots held before is replaced on each call. Every block looks the capability up again, and
 * nothing is written unless it is an IItemHandlerModifiable.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class CanyuexueyigugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The null argument is the capability context; a stack with no handler or a read-only one
		// makes every block skip silently.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerModifiable0) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.CANYUEXUEYI.get()).copy();
			_setstack.setCount(1);
			// setStackInSlot replaces the slot outright rather than merging with what is already
			// there.
			_modHandlerModifiable0.setStackInSlot(0, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerModifiable1) {
			// Each slot gets a freshly built stack, so no stack instance is shared between slots
			// or with the caller.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XIE_YUE_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerModifiable1.setStackInSlot(1, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerModifiable2) {
			// XUEYIGU appears twice, here in slot 2 and again in slot 4.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XUEYIGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerModifiable2.setStackInSlot(2, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerModifiable3) {
			// XUELIANCAO is a block and goes in as its item form; the count of 64 is used again
			// for slot 8.
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.XUELIANCAO.get()).copy();
			_setstack.setCount(64);
			_modHandlerModifiable3.setStackInSlot(3, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerModifiable4) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XUEYIGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerModifiable4.setStackInSlot(4, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerModifiable5) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XU_LI_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerModifiable5.setStackInSlot(5, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerModifiable6) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XUEQIGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerModifiable6.setStackInSlot(6, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerModifiable7) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.TIEXUEGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerModifiable7.setStackInSlot(7, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerModifiable8) {
			ItemStack _setstack = new ItemStack(VeldeniaModBlocks.XUELIANCAO.get()).copy();
			_setstack.setCount(64);
			_modHandlerModifiable8.setStackInSlot(8, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerModifiable9) {
			// Slots 9 to 11 each get a full stack of 64 GUCAIYUANSHI, 192 in all.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerModifiable9.setStackInSlot(9, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerModifiable10) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerModifiable10.setStackInSlot(10, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerModifiable11) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerModifiable11.setStackInSlot(11, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerModifiable12) {
			// An air stack counts as empty whatever its count, so setCount(1) does not fill slot
			// 12; this block and the next four clear slots 12 to 16.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerModifiable12.setStackInSlot(12, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerModifiable13) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerModifiable13.setStackInSlot(13, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerModifiable14) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerModifiable14.setStackInSlot(14, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerModifiable15) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerModifiable15.setStackInSlot(15, _setstack);
		}
		// Slot 16 is the highest index written, so the handler needs at least 17 slots for all
		// writes to land.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerModifiable16) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerModifiable16.setStackInSlot(16, _setstack);
		}
	}
}
