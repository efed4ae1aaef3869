/*
 * Overwrites the first 17 slots of the given stack's own item handler with a fixed loadout: the
 * ZUANSHIGU item, HUANGJINGU and JINGTIEGU pieces, stacks of GUCAIYUANSHI, diamonds, diamond
 * blocks, and empty slots 12 to 16. Each slot write looks up the item-handler capability again and
 * is skipped when the handler is absent or not an IItemHandlerModifiable, so a stack without such
 * a handler is left untouched. Old slot contents are replaced, not merged, so every call restores
 * the same contents.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class ZuanshigugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// Slot 0 keeps the constructor's default count of one, while the later slots set their
		// counts explicitly.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable)
			_itemHandlerModifiable.setStackInSlot(0, new ItemStack((VeldeniaModItems.ZUANSHIGU.get())).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable1) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.HUANGJINGU.get())).copy();
			_setstack.setCount(1);
			// Slots 1 and 2 each get one HUANGJINGU, and slots 5 and 6 likewise each get one
			// JINGTIEGU.
			_itemHandlerModifiable1.setStackInSlot(1, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable2) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.HUANGJINGU.get())).copy();
			_setstack.setCount(1);
			_itemHandlerModifiable2.setStackInSlot(2, _setstack);
		}
		// Slot 3 gets a full 64 GUCAIYUANSHI, and slots 9, 10 and 11 repeat this, for 256 in
		// total.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable3) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(64);
			_itemHandlerModifiable3.setStackInSlot(3, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable4) {
			// Slot 4 holds 30 diamonds and slot 8 another 10, making 40 loose diamonds beside the
			// 10 diamond blocks in slot 7.
			ItemStack _setstack = new ItemStack(Items.DIAMOND).copy();
			_setstack.setCount(30);
			_itemHandlerModifiable4.setStackInSlot(4, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable5) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.JINGTIEGU.get())).copy();
			_setstack.setCount(1);
			_itemHandlerModifiable5.setStackInSlot(5, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable6) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.JINGTIEGU.get())).copy();
			_setstack.setCount(1);
			_itemHandlerModifiable6.setStackInSlot(6, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable7) {
			// The block is passed as an item-like, so the stack holds the diamond block's item
			// form.
			ItemStack _setstack = new ItemStack(Blocks.DIAMOND_BLOCK).copy();
			_setstack.setCount(10);
			_itemHandlerModifiable7.setStackInSlot(7, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable8) {
			ItemStack _setstack = new ItemStack(Items.DIAMOND).copy();
			_setstack.setCount(10);
			_itemHandlerModifiable8.setStackInSlot(8, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable9) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(64);
			_itemHandlerModifiable9.setStackInSlot(9, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable10) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(64);
			_itemHandlerModifiable10.setStackInSlot(10, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable11) {
			ItemStack _setstack = new ItemStack((VeldeniaModItems.GUCAIYUANSHI.get())).copy();
			_setstack.setCount(64);
			_itemHandlerModifiable11.setStackInSlot(11, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable12) {
			// An AIR stack counts as empty whatever its count, so setting 1 still clears slot 12;
			// slots 13 to 16 are cleared the same way, removing any item placed there.
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_itemHandlerModifiable12.setStackInSlot(12, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable13) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_itemHandlerModifiable13.setStackInSlot(13, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable14) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_itemHandlerModifiable14.setStackInSlot(14, _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable15) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_itemHandlerModifiable15.setStackInSlot(15, _setstack);
		}
		// Slot 16 is the last one written, so any slots past it that the handler has keep their
		// contents.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _itemHandlerModifiable16) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_itemHandlerModifiable16.setStackInSlot(16, _setstack);
		}
	}
}
