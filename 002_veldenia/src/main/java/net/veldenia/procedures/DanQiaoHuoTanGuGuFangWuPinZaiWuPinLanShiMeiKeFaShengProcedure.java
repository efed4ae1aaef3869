/*
 * Overwrites the first 17 slots of the stack's own item handler with a fixed layout. Slot 0 gets
 * one DAN_QIAO_HUO_TAN_GU, and slots 1 to 5 get 10 coal, 10 charcoal, 20 GUCAIYUANSHI, 10
 * gunpowder and one flint and steel. Slots 6 to 16 are emptied. Anything held in those slots
 * before is discarded on each call, so the contents keep going back to this layout, and slots from
 * 17 on are never touched. Each slot write looks the capability up again and is skipped when the
 * handler is missing or not modifiable.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class DanQiaoHuoTanGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Only the stack is needed, since every write goes into the stack's own handler and not into a
	 * world or an entity.
	 */
	public static void execute(ItemStack itemstack) {
		// The write happens only when the handler is an IItemHandlerModifiable, because
		// setStackInSlot is reached through that interface. Any other handler leaves this slot as
		// it was.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler
					.setStackInSlot(0,
							(new Object() {
								// An anonymous helper builds the stack for this slot. Every later
								// slot repeats the same pattern with its own item and count.
								public ItemStack getItemStack() {
									ItemStack _retval = new ItemStack((VeldeniaModItems.DAN_QIAO_HUO_TAN_GU.get()));
									int _amount = 1;
									// _amount is a constant, so the count is always set. A value
									// of 0 would leave the constructor's default count of 1.
									if (_amount != 0)
										_retval.setCount(_amount);
									return _retval;
								}
							}.getItemStack()).copy());
		// Slot 1 gets 10 coal. The same items then follow in the same order as the types the
		// crafting check in the menu tests.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler
					.setStackInSlot(1,
							(new Object() {
								public ItemStack getItemStack() {
									ItemStack _retval = new ItemStack(Items.COAL);
									int _amount = 10;
									if (_amount != 0)
										_retval.setCount(_amount);
									return _retval;
								}
							}.getItemStack()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler
					.setStackInSlot(2,
							(new Object() {
								public ItemStack getItemStack() {
									ItemStack _retval = new ItemStack(Items.CHARCOAL);
									int _amount = 10;
									if (_amount != 0)
										_retval.setCount(_amount);
									return _retval;
								}
							}.getItemStack()).copy());
		// Slot 3 gets 20 GUCAIYUANSHI, the only count above 10 in this layout.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler
					.setStackInSlot(3,
							(new Object() {
								public ItemStack getItemStack() {
									ItemStack _retval = new ItemStack((VeldeniaModItems.GUCAIYUANSHI.get()));
									int _amount = 20;
									if (_amount != 0)
										_retval.setCount(_amount);
									return _retval;
								}
							}.getItemStack()).copy());
		// Slot 4 gets 10 gunpowder.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler
					.setStackInSlot(4,
							(new Object() {
								public ItemStack getItemStack() {
									ItemStack _retval = new ItemStack(Items.GUNPOWDER);
									int _amount = 10;
									if (_amount != 0)
										_retval.setCount(_amount);
									return _retval;
								}
							}.getItemStack()).copy());
		// Slot 5 gets one new flint and steel, which holds no damage. Any wear it had is lost on
		// each call.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler
					.setStackInSlot(5,
							(new Object() {
								public ItemStack getItemStack() {
									ItemStack _retval = new ItemStack(Items.FLINT_AND_STEEL);
									int _amount = 1;
									if (_amount != 0)
										_retval.setCount(_amount);
									return _retval;
								}
							}.getItemStack()).copy());
		// From here on the slots are emptied. A stack of air counts as empty whatever its count,
		// so setting 1 below puts nothing in the slot.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler
					.setStackInSlot(6,
							(new Object() {
								public ItemStack getItemStack() {
									ItemStack _retval = new ItemStack(Blocks.AIR);
									int _amount = 1;
									if (_amount != 0)
										_retval.setCount(_amount);
									return _retval;
								}
							}.getItemStack()).copy());
		// Slots 7 to 16 repeat the same emptying write, one block per slot.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler
					.setStackInSlot(7,
							(new Object() {
								public ItemStack getItemStack() {
									ItemStack _retval = new ItemStack(Blocks.AIR);
									int _amount = 1;
									if (_amount != 0)
										_retval.setCount(_amount);
									return _retval;
								}
							}.getItemStack()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler
					.setStackInSlot(8,
							(new Object() {
								public ItemStack getItemStack() {
									ItemStack _retval = new ItemStack(Blocks.AIR);
									int _amount = 1;
									if (_amount != 0)
										_retval.setCount(_amount);
									return _retval;
								}
							}.getItemStack()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler
					.setStackInSlot(9,
							(new Object() {
								public ItemStack getItemStack() {
									ItemStack _retval = new ItemStack(Blocks.AIR);
									int _amount = 1;
									if (_amount != 0)
										_retval.setCount(_amount);
									return _retval;
								}
							}.getItemStack()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler
					.setStackInSlot(10,
							(new Object() {
								public ItemStack getItemStack() {
									ItemStack _retval = new ItemStack(Blocks.AIR);
									int _amount = 1;
									if (_amount != 0)
										_retval.setCount(_amount);
									return _retval;
								}
							}.getItemStack()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler
					.setStackInSlot(11,
							(new Object() {
								public ItemStack getItemStack() {
									ItemStack _retval = new ItemStack(Blocks.AIR);
									int _amount = 1;
									if (_amount != 0)
										_retval.setCount(_amount);
									return _retval;
								}
							}.getItemStack()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler
					.setStackInSlot(12,
							(new Object() {
								public ItemStack getItemStack() {
									ItemStack _retval = new ItemStack(Blocks.AIR);
									int _amount = 1;
									if (_amount != 0)
										_retval.setCount(_amount);
									return _retval;
								}
							}.getItemStack()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler
					.setStackInSlot(13,
							(new Object() {
								public ItemStack getItemStack() {
									ItemStack _retval = new ItemStack(Blocks.AIR);
									int _amount = 1;
									if (_amount != 0)
										_retval.setCount(_amount);
									return _retval;
								}
							}.getItemStack()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler
					.setStackInSlot(14,
							(new Object() {
								public ItemStack getItemStack() {
									ItemStack _retval = new ItemStack(Blocks.AIR);
									int _amount = 1;
									if (_amount != 0)
										_retval.setCount(_amount);
									return _retval;
								}
							}.getItemStack()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler
					.setStackInSlot(15,
							(new Object() {
								public ItemStack getItemStack() {
									ItemStack _retval = new ItemStack(Blocks.AIR);
									int _amount = 1;
									if (_amount != 0)
										_retval.setCount(_amount);
									return _retval;
								}
							}.getItemStack()).copy());
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandler)
			_modHandler
					.setStackInSlot(16,
							(new Object() {
								// Slot 16 is the last one written; any slots past it keep their
								// contents.
								public ItemStack getItemStack() {
									ItemStack _retval = new ItemStack(Blocks.AIR);
									int _amount = 1;
									if (_amount != 0)
										_retval.setCount(_amount);
									return _retval;
								}
							}.getItemStack()).copy());
	}
}
