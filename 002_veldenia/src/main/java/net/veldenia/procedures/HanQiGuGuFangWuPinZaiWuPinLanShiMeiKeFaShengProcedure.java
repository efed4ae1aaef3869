/*
 * Fills a container item's inner inventory with a fixed preset: mod items go in slots 0 to 8 and
 * empty stacks in slots 9 to 16, replacing whatever those slots held. Each of the seventeen steps
 * looks up the item-handler capability on the given stack again. It writes only when that handler
 * is an IItemHandlerModifiable, so a stack without such a handler is left unchanged. The old
 * contents are never read, so repeated calls give the same result.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

public class HanQiGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		// The capability is queried with a null context. If it is absent or not modifiable, the
		// instanceof test fails and this slot is skipped, and so is every later slot, because each
		// one repeats the same test.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItemHandler) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HANQIGU.get()).copy();
				// The count is set explicitly after the stack is built, so slot 0 receives exactly
				// one item.
				_setstack.setCount(1);
				capItemHandler.setStackInSlot(0, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItemHandler) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HU_GU_2.get()).copy();
				_setstack.setCount(1);
				capItemHandler.setStackInSlot(1, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItemHandler) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.HU_GU.get()).copy();
				_setstack.setCount(1);
				capItemHandler.setStackInSlot(2, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItemHandler) {
			{
				// ER_ZHUANHANQI is placed twice, 10 here in slot 3 and 30 in slot 5, so the preset
				// holds 40 of it in total.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.ER_ZHUANHANQI.get()).copy();
				_setstack.setCount(10);
				capItemHandler.setStackInSlot(3, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItemHandler) {
			{
				// GUCAIYUANSHI also fills two slots, 4 and 8, at 64 each, which makes 128 in
				// total.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				capItemHandler.setStackInSlot(4, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItemHandler) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.ER_ZHUANHANQI.get()).copy();
				_setstack.setCount(30);
				capItemHandler.setStackInSlot(5, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItemHandler) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.YIZHUANHANQI.get()).copy();
				_setstack.setCount(20);
				capItemHandler.setStackInSlot(6, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItemHandler) {
			{
				// This entry comes from VeldeniaModBlocks rather than VeldeniaModItems and is
				// cast to ItemLike to build the stack.
				ItemStack _setstack = new ItemStack(VeldeniaModBlocks.H_HAN_BING_CAO.get()).copy();
				// Slot 7 receives 50 of this block's item form.
				_setstack.setCount(50);
				capItemHandler.setStackInSlot(7, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItemHandler) {
			{
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(64);
				capItemHandler.setStackInSlot(8, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItemHandler) {
			{
				// Slots 9 to 16 each get a stack of air. Minecraft treats an air stack as empty
				// whatever count is set on it, so these steps clear those slots.
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				capItemHandler.setStackInSlot(9, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItemHandler) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				capItemHandler.setStackInSlot(10, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItemHandler) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				capItemHandler.setStackInSlot(11, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItemHandler) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				capItemHandler.setStackInSlot(12, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItemHandler) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				capItemHandler.setStackInSlot(13, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItemHandler) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				capItemHandler.setStackInSlot(14, _setstack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItemHandler) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				capItemHandler.setStackInSlot(15, _setstack);
			}
		}
		// Slot 16 is the highest index written, so the preset spans seventeen slots.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable capItemHandler) {
			{
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				capItemHandler.setStackInSlot(16, _setstack);
			}
		}
	}
}
