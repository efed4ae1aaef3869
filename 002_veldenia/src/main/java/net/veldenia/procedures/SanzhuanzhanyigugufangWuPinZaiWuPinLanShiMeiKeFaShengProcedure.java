/*
 * Fills the stack's item-handler inventory with fixed contents. Slots 0–8 get one
 * SANZHUANZHANYIGU, one ERZHUANSHEXINGU, two single ERZHUANZHANYIGU, two stacks of 50
 * GUCAIYUANSHI, 10 books, 15 ink sacs and 15 glowstone dust; slots 9–16 are then emptied. Each
 * slot is written by its own block, which fetches the capability again. If the stack exposes no
 * modifiable item handler, every block is skipped and nothing changes. setStackInSlot replaces
 * whatever a slot held, so earlier contents of slots 0–16 are lost.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class SanzhuanzhanyigugufangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// Writes reach index 16, so the handler needs at least 17 slots. Each block must keep its
		// own slot index, since a repeated index would overwrite an earlier entry.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, (null)) instanceof IItemHandlerModifiable _modHandlerEntjava) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.SANZHUANZHANYIGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntjava.setStackInSlot((0), _setstack);
		}
		// Slot 1 holds a single ERZHUANSHEXINGU.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, (null)) instanceof IItemHandlerModifiable _modHandlerEntjava) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANSHEXINGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntjava.setStackInSlot((1), _setstack);
		}
		// Slots 2 and 3 each get one ERZHUANZHANYIGU, rather than a stack of two in a single slot.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, (null)) instanceof IItemHandlerModifiable _modHandlerEntjava) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANZHANYIGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntjava.setStackInSlot((2), _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, (null)) instanceof IItemHandlerModifiable _modHandlerEntjava) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.ERZHUANZHANYIGU.get()).copy();
			_setstack.setCount(1);
			_modHandlerEntjava.setStackInSlot((3), _setstack);
		}
		// GUCAIYUANSHI appears twice, in slots 4 and 8, with 50 each, for 100 in total.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, (null)) instanceof IItemHandlerModifiable _modHandlerEntjava) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			_modHandlerEntjava.setStackInSlot((4), _setstack);
		}
		// Slots 5 to 7 hold vanilla items: 10 books, 15 ink sacs and 15 glowstone dust.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, (null)) instanceof IItemHandlerModifiable _modHandlerEntjava) {
			ItemStack _setstack = new ItemStack(Items.BOOK).copy();
			_setstack.setCount(10);
			_modHandlerEntjava.setStackInSlot((5), _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, (null)) instanceof IItemHandlerModifiable _modHandlerEntjava) {
			ItemStack _setstack = new ItemStack(Items.INK_SAC).copy();
			_setstack.setCount(15);
			_modHandlerEntjava.setStackInSlot((6), _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, (null)) instanceof IItemHandlerModifiable _modHandlerEntjava) {
			ItemStack _setstack = new ItemStack(Items.GLOWSTONE_DUST).copy();
			_setstack.setCount(15);
			_modHandlerEntjava.setStackInSlot((7), _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, (null)) instanceof IItemHandlerModifiable _modHandlerEntjava) {
			ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
			_setstack.setCount(50);
			_modHandlerEntjava.setStackInSlot((8), _setstack);
		}
		// An ItemStack made from air is empty whatever count is set. This block and the ones after
		// it therefore clear slots 9 through 16 rather than filling them.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, (null)) instanceof IItemHandlerModifiable _modHandlerEntjava) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjava.setStackInSlot((9), _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, (null)) instanceof IItemHandlerModifiable _modHandlerEntjava) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjava.setStackInSlot((10), _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, (null)) instanceof IItemHandlerModifiable _modHandlerEntjava) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjava.setStackInSlot((11), _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, (null)) instanceof IItemHandlerModifiable _modHandlerEntjava) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjava.setStackInSlot((12), _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, (null)) instanceof IItemHandlerModifiable _modHandlerEntjava) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjava.setStackInSlot((13), _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, (null)) instanceof IItemHandlerModifiable _modHandlerEntjava) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjava.setStackInSlot((14), _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, (null)) instanceof IItemHandlerModifiable _modHandlerEntjava) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjava.setStackInSlot((15), _setstack);
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, (null)) instanceof IItemHandlerModifiable _modHandlerEntjava) {
			ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
			_setstack.setCount(1);
			_modHandlerEntjava.setStackInSlot((16), _setstack);
		}
	}
}
