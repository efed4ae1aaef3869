/*
 * Writes a fixed starting layout into the item's own item-handler slots 0 to 16. Slots 0 to 3 get
 * one each of four items, and slots 4 and 9 to 11 get 64 GUCAIYUANSHI. Slots 5 to 8 get 10, 1, 10
 * and 20 of four more items, and slots 12 to 16 are emptied. Every write overwrites what the slot
 * held, so calling this again resets the contents to the same layout. The capability is fetched
 * again before each write, and a write happens only when the handler is modifiable.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class DingkonggugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// If the stack exposes no item handler, or one that is not IItemHandlerModifiable, the
		// block is skipped and that slot is left unchanged. The writes up to index 16 assume the
		// handler has at least 17 slots.
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSet0) {
			// The copy followed by setCount leaves a standalone one-item stack; each block below
			// follows the same pattern and changes only the item, the count and the slot index.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.DINGKONGGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSet0.setStackInSlot(0, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSet1) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SIZHUANYUMAOGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSet1.setStackInSlot(1, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSet2) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SANZHUANYUMAOGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSet2.setStackInSlot(2, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSet3) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANYUMAOGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerSet3.setStackInSlot(3, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSet4) {
			// Slot 4 gets a 64-count stack of GUCAIYUANSHI, the same item and count written again
			// into slots 9, 10 and 11.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSet4.setStackInSlot(4, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSet5) {
			// Slots 5, 7 and 8 hold 10, 10 and 20 items, while slot 6 holds one.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.DINGKONGBAOZHU.get()).copy();
			_setstack.setCount(10);
			_modHandlerSet5.setStackInSlot(5, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSet6) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.WANSHOUWANGBAOYAN.get()).copy();
			_setstack.setCount(1);
			_modHandlerSet6.setStackInSlot(6, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSet7) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.QIANSHOUWANGBAOYAN.get()).copy();
			_setstack.setCount(10);
			_modHandlerSet7.setStackInSlot(7, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSet8) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.BAISHOUBAOYAN.get()).copy();
			_setstack.setCount(20);
			_modHandlerSet8.setStackInSlot(8, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSet9) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSet9.setStackInSlot(9, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSet10) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSet10.setStackInSlot(10, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSet11) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerSet11.setStackInSlot(11, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSet12) {
			// A stack of Blocks.AIR is empty whatever its count, so setCount(1) has no effect and
			// slots 12 to 16 end up cleared rather than filled.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet12.setStackInSlot(12, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSet13) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet13.setStackInSlot(13, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSet14) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet14.setStackInSlot(14, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSet15) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerSet15.setStackInSlot(15, _setstack);
		}
		if ((itemstack.getCapability(Capabilities.ItemHandler.ITEM, null)) instanceof IItemHandlerModifiable _modHandlerSet16) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			// Slot 16 is the last slot written; any slots past it in the handler keep whatever
			// they held.
			_modHandlerSet16.setStackInSlot(16, _setstack);
		}
	}
}
