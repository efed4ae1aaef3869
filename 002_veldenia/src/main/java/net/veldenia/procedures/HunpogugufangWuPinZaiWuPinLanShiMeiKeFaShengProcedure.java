/*
 * Fills the item handler attached to an item stack with fixed contents in slots 0 to 16,
 * overwriting whatever each slot held. Each slot write fetches the handler again and runs only
 * when it is an IItemHandlerModifiable, so a stack without such a handler is left unchanged. Slots
 * 0 to 11 get fixed items and counts, and slots 12 to 16 are emptied by writing an air stack.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class HunpogugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Calling this again resets the stack to the same contents, because setStackInSlot replaces
	 * rather than merges; for example, slot 3 ends at 32 YIZHUANHUNPO even if it held 50 before.
	 */
	public static void execute(ItemStack itemstack) {
		// Stacks built without setCount hold one item, so slots 0 to 2 each get a single item,
		// with YU_HU_GU_3 in both slot 1 and slot 2.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjsrit)
			_modHandlerEntjsrit.setStackInSlot(0, new ItemStack(VeldeniaModItems.HUPOGU.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEnteuygy)
			_modHandlerEnteuygy.setStackInSlot(1, new ItemStack(VeldeniaModItems.YU_HU_GU_3.get()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntfoymq)
			_modHandlerEntfoymq.setStackInSlot(2, new ItemStack(VeldeniaModItems.YU_HU_GU_3.get()).copy());
		// setCount is applied to the fresh copy before it is stored, so the handler receives the
		// stack already at its final size.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntrierp) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANHUNPO.get()).copy();
			_setstack.setCount(32);
			_modHandlerEntrierp.setStackInSlot(3, _setstack);
		}
		// Slots 4 to 8 each receive ten of a different item.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntpethyu) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QIANSHOUWANGHUGU.get()).copy();
			_setstack.setCount(10);
			_modHandlerEntpethyu.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntlikikj) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QIANSHOUWANGHUYA.get()).copy();
			_setstack.setCount(10);
			_modHandlerEntlikikj.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntuhxzrj) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QIANSHOUWANGHUROU.get()).copy();
			_setstack.setCount(10);
			_modHandlerEntuhxzrj.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntmchcge) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QIANSHOUWANGHUPI.get()).copy();
			_setstack.setCount(10);
			_modHandlerEntmchcge.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntubyflt) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QIANSHOUHUWANGYAN.get()).copy();
			_setstack.setCount(10);
			_modHandlerEntubyflt.setStackInSlot(8, _setstack);
		}
		// Slots 9, 10 and 11 each get a full 64 of GUCAIYUANSHI, 192 across the three.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntzpvtjw) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntzpvtjw.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntmfttkg) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntmfttkg.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjrgqlk) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerEntjrgqlk.setStackInSlot(11, _setstack);
		}
		// An air stack counts as empty, so these five writes clear slots 12 to 16 of anything
		// stored there.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntipqdjk)
			_modHandlerEntipqdjk.setStackInSlot(12, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntsqovtf)
			_modHandlerEntsqovtf.setStackInSlot(13, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntvuesjc)
			_modHandlerEntvuesjc.setStackInSlot(14, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntjjwqvc)
			_modHandlerEntjjwqvc.setStackInSlot(15, new ItemStack(Blocks.AIR).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerEntogiwag)
			_modHandlerEntogiwag.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
	}
}
