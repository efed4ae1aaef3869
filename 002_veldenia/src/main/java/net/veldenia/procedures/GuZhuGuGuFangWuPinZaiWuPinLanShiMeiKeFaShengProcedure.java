/*
 * Fills the inventory held by an item stack with a fixed layout: slots 0 to 5 get set stacks and
 * slots 6 to 16 are emptied. Before each slot write the stack is asked again for its item handler.
 * The write is skipped when that handler is absent or cannot be modified, so a stack without one
 * is left as it was. Any earlier contents of those slots are replaced, not merged.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModBlocks;
import net.veldenia.init.VeldeniaModItems;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandlerModifiable;

/**
 * Holds no fields or state; its one static method writes only to the handler of the stack it is
 * given.
 */
public class GuZhuGuGuFangWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * The handler needs at least 17 slots, because 16 is the highest index written; slots past 16
	 * are not touched.
	 */
	public static void execute(ItemStack itemstack) {
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTemp) {
			{
				// Slot 0 gets one GU_ZHU_GU item; slots 1 and 2 then get one bone and one bamboo
				// each.
				ItemStack stack = new ItemStack(VeldeniaModItems.GU_ZHU_GU.get()).copy();
				stack.setCount(1);
				_modHandlerTemp.setStackInSlot(0, stack);
			}
		}
		// The capability is looked up again before every write instead of once at the top, so each
		// slot is written only if the lookup succeeds at that point.
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTemp) {
			{
				ItemStack stack = new ItemStack(Items.BONE).copy();
				stack.setCount(1);
				_modHandlerTemp.setStackInSlot(1, stack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTemp) {
			{
				// Bamboo is passed as a block, and the ItemStack takes its item form.
				ItemStack stack = new ItemStack(Blocks.BAMBOO).copy();
				stack.setCount(1);
				_modHandlerTemp.setStackInSlot(2, stack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTemp) {
			{
				// Slots 3 to 5 take stacks of 10 each: GUCAIYUANSHI, QI_BAO_HUA and bone meal.
				ItemStack stack = new ItemStack(VeldeniaModItems.GUCAIYUANSHI.get()).copy();
				stack.setCount(10);
				_modHandlerTemp.setStackInSlot(3, stack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTemp) {
			{
				// QI_BAO_HUA comes from the block registry object, so this stack holds that
				// block's item.
				ItemStack stack = new ItemStack(VeldeniaModBlocks.QI_BAO_HUA.get()).copy();
				stack.setCount(10);
				_modHandlerTemp.setStackInSlot(4, stack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTemp) {
			{
				ItemStack stack = new ItemStack(Items.BONE_MEAL).copy();
				stack.setCount(10);
				_modHandlerTemp.setStackInSlot(5, stack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTemp) {
			{
				// A stack of air is empty whatever its count, so slots 6 through 16 are left
				// empty.
				ItemStack stack = new ItemStack(Blocks.AIR).copy();
				stack.setCount(1);
				_modHandlerTemp.setStackInSlot(6, stack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTemp) {
			{
				ItemStack stack = new ItemStack(Blocks.AIR).copy();
				stack.setCount(1);
				_modHandlerTemp.setStackInSlot(7, stack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTemp) {
			{
				ItemStack stack = new ItemStack(Blocks.AIR).copy();
				stack.setCount(1);
				_modHandlerTemp.setStackInSlot(8, stack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTemp) {
			{
				ItemStack stack = new ItemStack(Blocks.AIR).copy();
				stack.setCount(1);
				_modHandlerTemp.setStackInSlot(9, stack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTemp) {
			{
				ItemStack stack = new ItemStack(Blocks.AIR).copy();
				stack.setCount(1);
				_modHandlerTemp.setStackInSlot(10, stack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTemp) {
			{
				ItemStack stack = new ItemStack(Blocks.AIR).copy();
				stack.setCount(1);
				_modHandlerTemp.setStackInSlot(11, stack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTemp) {
			{
				ItemStack stack = new ItemStack(Blocks.AIR).copy();
				stack.setCount(1);
				_modHandlerTemp.setStackInSlot(12, stack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTemp) {
			{
				ItemStack stack = new ItemStack(Blocks.AIR).copy();
				stack.setCount(1);
				_modHandlerTemp.setStackInSlot(13, stack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTemp) {
			{
				ItemStack stack = new ItemStack(Blocks.AIR).copy();
				stack.setCount(1);
				_modHandlerTemp.setStackInSlot(14, stack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTemp) {
			{
				ItemStack stack = new ItemStack(Blocks.AIR).copy();
				stack.setCount(1);
				_modHandlerTemp.setStackInSlot(15, stack);
			}
		}
		if (itemstack.getCapability(Capabilities.ItemHandler.ITEM, null) instanceof IItemHandlerModifiable _modHandlerTemp) {
			{
				ItemStack stack = new ItemStack(Blocks.AIR).copy();
				stack.setCount(1);
				_modHandlerTemp.setStackInSlot(16, stack);
			}
		}
	}
}
