/*
 * Writes a fixed layout into the item handler that an item stack exposes: slots 0 to 8 get set
 * items, and slots 9 to 16 are emptied with AIR stacks. Each block fetches the capability again,
 * writes only if it is an IItemHandlerModifiable and replaces the slot's previous contents, so
 * each call restores the whole layout and a stack without such a handler is left as it was.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class SanXingHuiYingGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The handler must hold at least 17 slots, indices 0 through 16, for every write to land.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modifiable) {
			// Only slot 0 holds SAN_XING_ZAI_TIAN_GU. Slots 1 to 8 repeat the ingredient order
			// that SanXingHuiYingGuGuFangZhiZuoProcedure checks in menu slots 0 to 7, shifted up
			// by one index.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SAN_XING_ZAI_TIAN_GU.get()).copy();
			_setstack.setCount(1);
			_modifiable.setStackInSlot(0, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modifiable) {
			// Slots 1, 2 and 3 each hold a single LIANG_XING_HUI_YING_GU.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.LIANG_XING_HUI_YING_GU.get()).copy();
			_setstack.setCount(1);
			_modifiable.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.LIANG_XING_HUI_YING_GU.get()).copy();
			_setstack.setCount(1);
			_modifiable.setStackInSlot(2, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.LIANG_XING_HUI_YING_GU.get()).copy();
			_setstack.setCount(1);
			_modifiable.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			// Fifty GUCAIYUANSHI go here and fifty more in slot 8, 100 in all. The crafting check
			// compares only item type, not this count.
			_setstack.setCount(50);
			_modifiable.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modifiable) {
			// Slots 5, 6 and 7 each get one XING_BAN_DIAN_GU.
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XING_BAN_DIAN_GU.get()).copy();
			_setstack.setCount(1);
			_modifiable.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XING_BAN_DIAN_GU.get()).copy();
			_setstack.setCount(1);
			_modifiable.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.XING_BAN_DIAN_GU.get()).copy();
			_setstack.setCount(1);
			_modifiable.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modifiable) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			_modifiable.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modifiable) {
			// AIR yields an empty stack whatever count is set. Slots 9 through 16 are therefore
			// cleared on each call, and anything put there is dropped.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modifiable.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modifiable.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modifiable.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modifiable.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modifiable.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modifiable.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modifiable.setStackInSlot(15, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modifiable) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modifiable.setStackInSlot(16, _setstack);
		}
	}
}
