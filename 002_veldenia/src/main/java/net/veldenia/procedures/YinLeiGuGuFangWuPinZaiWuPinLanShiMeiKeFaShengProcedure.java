/*
 * Overwrites slots 0 to 16 of the item handler on the given stack with a fixed layout. The layout
 * is single pieces of YIN_LEI_GU, DIANJIANGGU, LEIDUNGU and DIANLIUGU, two stacks of 30
 * GU_CAI_LEI_JI_MU, three stacks of 64 GUCAIYUANSHI, and empty slots 12 to 16. Each slot write is
 * its own block that looks the capability up again, and it is skipped if the handler is absent or
 * not modifiable. setStackInSlot replaces rather than merges, so every call discards what those
 * slots held and restores this layout.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class YinLeiGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Needs only the container stack, because every change goes through that stack's own item
	 * handler. The handler must accept slot indexes up to 16.
	 */
	public static void execute(ItemStack itemstack) {
		// Item capabilities take no context, hence the null. If the lookup gives nothing or a
		// handler that is not modifiable, this slot keeps its contents.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetSlot)
			_modHandlerSetSlot.setStackInSlot(0, new Object() {
				// The anonymous object only builds the stack inline. Each block makes a fresh
				// stack, so no two slots share one instance.
				public ItemStack getItemStack() {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.YIN_LEI_GU.get()).copy();
					// setCount fixes the amount after creation, here a single item.
					_setstack.setCount(1);
					return _setstack;
				}
			}.getItemStack());
		// DIANJIANGGU fills three places in the layout: slots 1, 3 and 6.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetSlot)
			_modHandlerSetSlot.setStackInSlot(1, new Object() {
				public ItemStack getItemStack() {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.DIANJIANGGU.get()).copy();
					_setstack.setCount(1);
					return _setstack;
				}
			}.getItemStack());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetSlot)
			_modHandlerSetSlot.setStackInSlot(2, new Object() {
				public ItemStack getItemStack() {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.LEIDUNGU.get()).copy();
					_setstack.setCount(1);
					return _setstack;
				}
			}.getItemStack());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetSlot)
			_modHandlerSetSlot.setStackInSlot(3, new Object() {
				public ItemStack getItemStack() {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.DIANJIANGGU.get()).copy();
					_setstack.setCount(1);
					return _setstack;
				}
			}.getItemStack());
		// DIANLIUGU goes in slots 4 and 8.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetSlot)
			_modHandlerSetSlot.setStackInSlot(4, new Object() {
				public ItemStack getItemStack() {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.DIANLIUGU.get()).copy();
					_setstack.setCount(1);
					return _setstack;
				}
			}.getItemStack());
		// Slots 5 and 7 each get 30 GU_CAI_LEI_JI_MU rather than a single piece.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetSlot)
			_modHandlerSetSlot.setStackInSlot(5, new Object() {
				public ItemStack getItemStack() {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.GU_CAI_LEI_JI_MU.get()).copy();
					_setstack.setCount(30);
					return _setstack;
				}
			}.getItemStack());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetSlot)
			_modHandlerSetSlot.setStackInSlot(6, new Object() {
				public ItemStack getItemStack() {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.DIANJIANGGU.get()).copy();
					_setstack.setCount(1);
					return _setstack;
				}
			}.getItemStack());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetSlot)
			_modHandlerSetSlot.setStackInSlot(7, new Object() {
				public ItemStack getItemStack() {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.GU_CAI_LEI_JI_MU.get()).copy();
					_setstack.setCount(30);
					return _setstack;
				}
			}.getItemStack());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetSlot)
			_modHandlerSetSlot.setStackInSlot(8, new Object() {
				public ItemStack getItemStack() {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.DIANLIUGU.get()).copy();
					_setstack.setCount(1);
					return _setstack;
				}
			}.getItemStack());
		// Slots 9, 10 and 11 each get a full 64 GUCAIYUANSHI, 192 in all.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetSlot)
			_modHandlerSetSlot.setStackInSlot(9, new Object() {
				public ItemStack getItemStack() {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
					_setstack.setCount(64);
					return _setstack;
				}
			}.getItemStack());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetSlot)
			_modHandlerSetSlot.setStackInSlot(10, new Object() {
				public ItemStack getItemStack() {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
					_setstack.setCount(64);
					return _setstack;
				}
			}.getItemStack());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetSlot)
			_modHandlerSetSlot.setStackInSlot(11, new Object() {
				public ItemStack getItemStack() {
					ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
					_setstack.setCount(64);
					return _setstack;
				}
			}.getItemStack());
		// A stack of air is empty whatever its count, so slots 12 to 16 end up cleared of anything
		// placed there.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetSlot)
			_modHandlerSetSlot.setStackInSlot(12, new Object() {
				public ItemStack getItemStack() {
					ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
					_setstack.setCount(1);
					return _setstack;
				}
			}.getItemStack());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetSlot)
			_modHandlerSetSlot.setStackInSlot(13, new Object() {
				public ItemStack getItemStack() {
					ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
					_setstack.setCount(1);
					return _setstack;
				}
			}.getItemStack());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetSlot)
			_modHandlerSetSlot.setStackInSlot(14, new Object() {
				public ItemStack getItemStack() {
					ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
					_setstack.setCount(1);
					return _setstack;
				}
			}.getItemStack());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetSlot)
			_modHandlerSetSlot.setStackInSlot(15, new Object() {
				public ItemStack getItemStack() {
					ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
					_setstack.setCount(1);
					return _setstack;
				}
			}.getItemStack());
		// This is the last write. Any slots past 16 are not touched.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerSetSlot)
			_modHandlerSetSlot.setStackInSlot(16, new Object() {
				public ItemStack getItemStack() {
					ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
					_setstack.setCount(1);
					return _setstack;
				}
			}.getItemStack());
	}
}
