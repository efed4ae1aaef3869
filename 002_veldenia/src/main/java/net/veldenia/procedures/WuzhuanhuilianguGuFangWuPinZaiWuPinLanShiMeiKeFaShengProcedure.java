/*
 * Overwrites the first seventeen slots of the item handler that the given stack exposes as a
 * capability with a fixed set of contents. Slots 0 to 5 get Gu items, and slots 6 to 8 get
 * LUJIAO_5, LUROU_5 and LUPI_5. Slots 9 to 11 get full stacks of GUCAIYUANSHI, and slots 12 to 16
 * are emptied. Each block looks the capability up again and does nothing if it is absent or not
 * modifiable. Whatever a slot held before is replaced on each call where the handler is
 * modifiable, so those seventeen slots end every such call with the same contents.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class WuzhuanhuilianguGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// setStackInSlot replaces rather than merges, so anything moved into slot 0 is lost on the
		// next call; the handler needs at least 17 slots, since indices up to 16 are written.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerInst) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.HUILIAN_GU_5.get())).copy();
			_setstack.setCount(1);
			_modHandlerInst.setStackInSlot(0, _setstack);
		}
		// Slots 1 and 2 both get HUILIAN_GU_4, just as slots 4 and 5 both get HUILIAN_GU.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerInst) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.HUILIAN_GU_4.get())).copy();
			_setstack.setCount(1);
			_modHandlerInst.setStackInSlot(1, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerInst) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.HUILIAN_GU_4.get())).copy();
			_setstack.setCount(1);
			_modHandlerInst.setStackInSlot(2, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerInst) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.QIANGLIAN_GU_3.get())).copy();
			_setstack.setCount(1);
			_modHandlerInst.setStackInSlot(3, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerInst) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.HUILIAN_GU.get())).copy();
			_setstack.setCount(1);
			_modHandlerInst.setStackInSlot(4, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerInst) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.HUILIAN_GU.get())).copy();
			_setstack.setCount(1);
			_modHandlerInst.setStackInSlot(5, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerInst) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.LUJIAO_5.get())).copy();
			// Count 2 here, unlike the single Gu items in slots 0 to 5.
			_setstack.setCount(2);
			_modHandlerInst.setStackInSlot(6, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerInst) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.LUROU_5.get())).copy();
			// Ten LUROU_5 are written into slot 7 on each call, not added to what was there.
			_setstack.setCount(10);
			_modHandlerInst.setStackInSlot(7, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerInst) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.LUPI_5.get())).copy();
			_setstack.setCount(1);
			_modHandlerInst.setStackInSlot(8, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerInst) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			// 64 per slot across slots 9, 10 and 11 gives 192 GUCAIYUANSHI in total, restored to
			// that amount each call.
			_setstack.setCount(64);
			_modHandlerInst.setStackInSlot(9, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerInst) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(64);
			_modHandlerInst.setStackInSlot(10, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerInst) {
			ItemStack _setstack = (new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(64);
			_modHandlerInst.setStackInSlot(11, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerInst) {
			// An ItemStack of air is empty whatever its count, so this and the four blocks below
			// clear slots 12 to 16 rather than placing anything in them.
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerInst.setStackInSlot(12, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerInst) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerInst.setStackInSlot(13, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerInst) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerInst.setStackInSlot(14, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerInst) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			_modHandlerInst.setStackInSlot(15, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerInst) {
			ItemStack _setstack = (new ItemStack(Blocks.AIR)).copy();
			_setstack.setCount(1);
			// Slot 16 is the last one written; any slots past it keep whatever they held.
			_modHandlerInst.setStackInSlot(16, _setstack);
		}
	}
}
