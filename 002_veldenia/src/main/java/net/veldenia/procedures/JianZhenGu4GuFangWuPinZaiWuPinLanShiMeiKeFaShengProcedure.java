/*
 * Fills the container held in an item stack's item-handler capability with a fixed layout. Slots
 * 0–3 and 5–8 each get a single item, slots 4 and 9–11 each get a full stack of 64 of one
 * material, and slots 12–16 get air. Each slot fetches the capability again and writes only if it
 * is an IItemHandlerModifiable, so a stack without one is left unchanged. Whatever the slots held
 * before is overwritten, not merged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class JianZhenGu4GuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * The method returns nothing; its only effect is on the contents of the given stack's handler.
	 */
	public static void execute(ItemStack itemstack) {
		// The null argument is the context value, which the ITEM capability does not use. Every
		// block repeats this lookup, and a missing or read-only handler simply skips that slot.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot0) {
			// Each slot gets a freshly built stack, so no two slots ever share one ItemStack
			// instance.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JIANZHEN_GU_4.get()).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot0.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot1) {
			// Slots 1 and 5 both receive JIANZHEN_GU, and slots 6 and 8 both receive JIAN_YING_GU.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JIANZHEN_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot1.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot2) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.FEN_JIAN_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot2.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot3) {
			// GONG_BEI_GU_3 is placed only in slot 3.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GONG_BEI_GU_3.get()).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot3.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot4) {
			// Slots 4, 9, 10 and 11 each get 64 of this material, 256 in total.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerItemSetSlot4.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot5) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JIANZHEN_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot5.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot6) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JIAN_YING_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot6.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot7) {
			// Slot 7 is the only slot holding WEI_LIAN_HUA_JIAN_QI_GU_3.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.WEI_LIAN_HUA_JIAN_QI_GU_3.get()).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot7.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot8) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.JIAN_YING_GU.get()).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot8.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot9) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerItemSetSlot9.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot10) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerItemSetSlot10.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot11) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(64);
			_modHandlerItemSetSlot11.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot12) {
			// An air stack is empty whatever its count, so despite setCount(1) slots 12 through 16
			// end up cleared.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot12.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot13) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot13.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot14) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot14.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot15) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerItemSetSlot15.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot16) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			// Slot 16 is the last index written, so each call sets seventeen slots, numbered 0
			// through 16.
			_modHandlerItemSetSlot16.setStackInSlot(16, _setstack);
		}
	}
}
