/*
 * Fills the inventory carried by an item stack with a fixed set of contents. Slots 0 through 16
 * are each overwritten, whatever they held before. Slots 0 to 11 get preset stacks and slots 12 to
 * 16 are emptied. Each write asks the stack for its item-handler capability again and acts only
 * when that handler is modifiable, so a stack without such a handler is left untouched. The only
 * state involved is the inventory of the passed stack, and no slot is written twice, so the order
 * of the writes does not change the result.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class DuanjianGu4GuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Returns nothing and needs the handler to expose at least 17 slots, since indices 0 to 16 are
	 * written; the caller decides when the refill happens.
	 */
	public static void execute(ItemStack itemstack) {
		// One holder per filled slot; slots 9 to 11 declare their own block-local stack instead.
		ItemStack _setstack1;
		ItemStack _setstack3;
		ItemStack _setstack5;
		ItemStack _setstack7;
		ItemStack _setstack9;
		ItemStack _setstack11;
		ItemStack _setstack13;
		ItemStack _setstack15;
		ItemStack _setstack17;
		// The lookup passes a null context and is repeated per slot; when the capability is
		// missing or not modifiable, the instanceof test fails and that slot is skipped without
		// error.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot) {
			{
				{
					// Each slot receives its own fresh stack, so no two slots share an ItemStack
					// instance and later edits to one slot cannot show up in another.
					_setstack1 = new ItemStack(VeldeniaModItems.DUAN_JIAN_GU.get()).copy();
					// The count is set explicitly after construction, which fixes this slot at
					// exactly one item.
					_setstack1.setCount(1);
					_modHandlerItemSetSlot.setStackInSlot(0, _setstack1);
				}
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot1) {
			{
				{
					_setstack3 = new ItemStack(VeldeniaModItems.JIAN_QI_GU_3.get()).copy();
					_setstack3.setCount(1);
					_modHandlerItemSetSlot1.setStackInSlot(1, _setstack3);
				}
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot2) {
			{
				{
					_setstack5 = new ItemStack(VeldeniaModItems.JIAN_YING_GU.get()).copy();
					_setstack5.setCount(1);
					_modHandlerItemSetSlot2.setStackInSlot(2, _setstack5);
				}
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot3) {
			{
				{
					_setstack7 = new ItemStack(VeldeniaModItems.FEN_JIAN_GU.get()).copy();
					_setstack7.setCount(1);
					_modHandlerItemSetSlot3.setStackInSlot(3, _setstack7);
				}
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot4) {
			{
				{
					_setstack9 = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
					// Slot 4 is filled with a 64-count stack of the same item that also fills
					// slots 8 through 11, giving five such stacks in total.
					_setstack9.setCount(64);
					_modHandlerItemSetSlot4.setStackInSlot(4, _setstack9);
				}
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot5) {
			{
				{
					_setstack11 = new ItemStack(VeldeniaModItems.JIAN_LIAO_GU.get()).copy();
					_setstack11.setCount(1);
					_modHandlerItemSetSlot5.setStackInSlot(5, _setstack11);
				}
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot6) {
			{
				{
					_setstack13 = new ItemStack(VeldeniaModItems.SANZHUANJIANQI.get()).copy();
					// Slot 6 holds five items rather than one.
					_setstack13.setCount(5);
					_modHandlerItemSetSlot6.setStackInSlot(6, _setstack13);
				}
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot7) {
			{
				{
					// This vanilla block is turned into an item stack here, and the count of 10
					// below is its quantity in slot 7.
					_setstack15 = new ItemStack(Blocks.ANVIL).copy();
					_setstack15.setCount(10);
					_modHandlerItemSetSlot7.setStackInSlot(7, _setstack15);
				}
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot8) {
			{
				{
					// Slots 8 to 11 repeat the same 64-count stack as slot 4, each built
					// separately.
					_setstack17 = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
					_setstack17.setCount(64);
					_modHandlerItemSetSlot8.setStackInSlot(8, _setstack17);
				}
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot9) {
			{
				{
					// Declared inside the block, so this name is independent of the same name used
					// in the next two blocks.
					ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
					_setstack.setCount(64);
					_modHandlerItemSetSlot9.setStackInSlot(9, _setstack);
				}
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot10) {
			{
				{
					ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
					_setstack.setCount(64);
					_modHandlerItemSetSlot10.setStackInSlot(10, _setstack);
				}
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot11) {
			{
				{
					ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
					_setstack.setCount(64);
					_modHandlerItemSetSlot11.setStackInSlot(11, _setstack);
				}
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot12) {
			{
				{
					// A stack built from air is empty, so writing it clears slot 12; slots 13 to
					// 16 below are cleared the same way, removing anything left there from earlier
					// contents.
					_modHandlerItemSetSlot12.setStackInSlot(12, new ItemStack(Blocks.AIR).copy());
				}
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot13) {
			{
				{
					_modHandlerItemSetSlot13.setStackInSlot(13, new ItemStack(Blocks.AIR).copy());
				}
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot14) {
			{
				{
					_modHandlerItemSetSlot14.setStackInSlot(14, new ItemStack(Blocks.AIR).copy());
				}
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot15) {
			{
				{
					_modHandlerItemSetSlot15.setStackInSlot(15, new ItemStack(Blocks.AIR).copy());
				}
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerItemSetSlot16) {
			{
				{
					// Slot 16 is the highest index written, which sets the 17-slot minimum on the
					// handler.
					_modHandlerItemSetSlot16.setStackInSlot(16, new ItemStack(Blocks.AIR).copy());
				}
			}
		}
	}
}
