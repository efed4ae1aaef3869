/*
 * Rewrites the internal item handler of the given stack so it always shows a fixed recipe: the
 * product in slot 0, three ingredient stacks of 20, 20 and 10 in slots 1-3, and air in slots 4-16.
 * Every slot is overwritten on each call, so anything placed there is replaced the next time this
 * runs. Each assignment looks up the item-handler capability anew. It is skipped when that handler
 * is absent or not an IItemHandlerModifiable, since the instanceof test fails on null. The handler
 * needs at least 17 slots for indices 0-16.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * <p>中文名: 古方物品栏每刻处理-血眼蛊</p>
 * <p>描述: 将古方物品内部槽位设为配方内容：槽位0为血眼蛊，槽位1-3为所需材料，其余槽位清空</p>
 */
public class XieYanGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * Only the stack is read, with no entity or world state, so the written contents are the same
	 * for every holder.
	 */
	public static void execute(ItemStack itemstack) {
		{
			// The capability's context argument is passed as null.
			var _itemHandler = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_itemHandler instanceof IItemHandlerModifiable _modHandlerEntity) {
				// This is the same item that XieYanGuGuFang3Procedure grants on a successful
				// refine.
				ItemStack _setstack = new ItemStack(VeldeniaModItems.XIE_YAN_GU.get()).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(0, _setstack);
			}
		}
		{
			var _itemHandler = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_itemHandler instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				_setstack.setCount(20);
				_modHandlerEntity.setStackInSlot(1, _setstack);
			}
		}
		{
			var _itemHandler = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_itemHandler instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(VeldeniaModItems.GUCAIXIANXUE.get()).copy();
				_setstack.setCount(20);
				_modHandlerEntity.setStackInSlot(2, _setstack);
			}
		}
		{
			var _itemHandler = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_itemHandler instanceof IItemHandlerModifiable _modHandlerEntity) {
				// This ingredient comes from the block registry. The ItemStack constructor takes
				// any ItemLike, so the block's item form is stored.
				ItemStack _setstack = new ItemStack(VeldeniaModBlocks.QI_BAO_HUA.get()).copy();
				_setstack.setCount(10);
				_modHandlerEntity.setStackInSlot(3, _setstack);
			}
		}
		{
			var _itemHandler = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_itemHandler instanceof IItemHandlerModifiable _modHandlerEntity) {
				// An ItemStack of Blocks.AIR is empty whatever its count, so setCount(1) leaves it
				// empty and slots 4-16 end up cleared.
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(4, _setstack);
			}
		}
		{
			var _itemHandler = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_itemHandler instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(5, _setstack);
			}
		}
		{
			var _itemHandler = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_itemHandler instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(6, _setstack);
			}
		}
		{
			var _itemHandler = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_itemHandler instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(7, _setstack);
			}
		}
		{
			var _itemHandler = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_itemHandler instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(8, _setstack);
			}
		}
		{
			var _itemHandler = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_itemHandler instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(9, _setstack);
			}
		}
		{
			var _itemHandler = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_itemHandler instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(10, _setstack);
			}
		}
		{
			var _itemHandler = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_itemHandler instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(11, _setstack);
			}
		}
		{
			var _itemHandler = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_itemHandler instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(12, _setstack);
			}
		}
		{
			var _itemHandler = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_itemHandler instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(13, _setstack);
			}
		}
		{
			var _itemHandler = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_itemHandler instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(14, _setstack);
			}
		}
		{
			var _itemHandler = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_itemHandler instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				_modHandlerEntity.setStackInSlot(15, _setstack);
			}
		}
		{
			var _itemHandler = itemstack.getCapability(Capabilities.ItemHandler.ITEM, null);
			if (_itemHandler instanceof IItemHandlerModifiable _modHandlerEntity) {
				ItemStack _setstack = new ItemStack(Blocks.AIR).copy();
				_setstack.setCount(1);
				// Slot 16 is the last index written; any slots beyond it are left untouched.
				_modHandlerEntity.setStackInSlot(16, _setstack);
			}
		}
	}
}
