/*
 * Records which item sits in slot 0 of the given stack's own item handler by writing two
 * custom-data entries on that stack: a fixed label for the matched item and the slot's count as a
 * double. The eleven item checks and the final empty check are separate ifs, and each one that
 * matches writes the same two keys, so a later match would overwrite an earlier one. After the
 * tags are written, it hands the same world, entity and stack to BenmingguqidaoProcedure, so that
 * procedure sees the updated values.
 */
package net.veldenia.procedures;

import net.veldenia.init.VeldeniaModItems;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;

public class HuGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		// A null entity stops here, before any tag is written and before the downstream procedure
		// runs.
		if (entity == null)
			return;
		// Each check reads slot 0 again through the helper and gets a fresh copy each time. The
		// copy is only inspected, so the slot itself is never changed here.
		if (getItemStackFromItemStackSlot(0, itemstack).getItem() == VeldeniaModItems.YIZHUANJIANQI.get()) {
			{
				String _setval = "一转剑气";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("\u4e4e\u86ca\u5185\u86ca\u6750", _setval));
			}
			{
				// The count comes from the slot copy and is stored as a double, so a slot holding
				// 7 items stores 7.0. It replaces whatever count an earlier call stored.
				double _setval = getItemStackFromItemStackSlot(0, itemstack).getCount();
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("\u4e4e\u86ca\u5185\u86ca\u6750\u6570\u91cf", _setval));
			}
		}
		if (getItemStackFromItemStackSlot(0, itemstack).getItem() == VeldeniaModItems.YIZHUANSHUIQI.get()) {
			{
				String _setval = "一转水气";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("\u4e4e\u86ca\u5185\u86ca\u6750", _setval));
			}
			{
				double _setval = getItemStackFromItemStackSlot(0, itemstack).getCount();
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("\u4e4e\u86ca\u5185\u86ca\u6750\u6570\u91cf", _setval));
			}
		}
		if (getItemStackFromItemStackSlot(0, itemstack).getItem() == VeldeniaModItems.YIZHUANYUANQI.get()) {
			{
				String _setval = "一转元气";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("\u4e4e\u86ca\u5185\u86ca\u6750", _setval));
			}
			{
				double _setval = getItemStackFromItemStackSlot(0, itemstack).getCount();
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("\u4e4e\u86ca\u5185\u86ca\u6750\u6570\u91cf", _setval));
			}
		}
		if (getItemStackFromItemStackSlot(0, itemstack).getItem() == VeldeniaModItems.YIZHUANHUOQI.get()) {
			{
				String _setval = "一转火气";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("\u4e4e\u86ca\u5185\u86ca\u6750", _setval));
			}
			{
				double _setval = getItemStackFromItemStackSlot(0, itemstack).getCount();
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("\u4e4e\u86ca\u5185\u86ca\u6750\u6570\u91cf", _setval));
			}
		}
		if (getItemStackFromItemStackSlot(0, itemstack).getItem() == VeldeniaModItems.YIZHUANXUEQI.get()) {
			{
				String _setval = "一转血气";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("\u4e4e\u86ca\u5185\u86ca\u6750", _setval));
			}
			{
				double _setval = getItemStackFromItemStackSlot(0, itemstack).getCount();
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("\u4e4e\u86ca\u5185\u86ca\u6750\u6570\u91cf", _setval));
			}
		}
		if (getItemStackFromItemStackSlot(0, itemstack).getItem() == VeldeniaModItems.YIZHUANLIQI.get()) {
			{
				String _setval = "一转力气";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("\u4e4e\u86ca\u5185\u86ca\u6750", _setval));
			}
			{
				double _setval = getItemStackFromItemStackSlot(0, itemstack).getCount();
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("\u4e4e\u86ca\u5185\u86ca\u6750\u6570\u91cf", _setval));
			}
		}
		if (getItemStackFromItemStackSlot(0, itemstack).getItem() == VeldeniaModItems.YIZHUANJINQI.get()) {
			{
				String _setval = "一转金气";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("\u4e4e\u86ca\u5185\u86ca\u6750", _setval));
			}
			{
				double _setval = getItemStackFromItemStackSlot(0, itemstack).getCount();
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("\u4e4e\u86ca\u5185\u86ca\u6750\u6570\u91cf", _setval));
			}
		}
		if (getItemStackFromItemStackSlot(0, itemstack).getItem() == VeldeniaModItems.YIZHUANSHENGQI.get()) {
			{
				String _setval = "一转生气";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("\u4e4e\u86ca\u5185\u86ca\u6750", _setval));
			}
			{
				double _setval = getItemStackFromItemStackSlot(0, itemstack).getCount();
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("\u4e4e\u86ca\u5185\u86ca\u6750\u6570\u91cf", _setval));
			}
		}
		if (getItemStackFromItemStackSlot(0, itemstack).getItem() == VeldeniaModItems.YIZHUANFENGQI.get()) {
			{
				String _setval = "一转风气";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("\u4e4e\u86ca\u5185\u86ca\u6750", _setval));
			}
			{
				double _setval = getItemStackFromItemStackSlot(0, itemstack).getCount();
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("\u4e4e\u86ca\u5185\u86ca\u6750\u6570\u91cf", _setval));
			}
		}
		if (getItemStackFromItemStackSlot(0, itemstack).getItem() == VeldeniaModItems.YIZHUANJINGQI.get()) {
			{
				String _setval = "一转精气";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("\u4e4e\u86ca\u5185\u86ca\u6750", _setval));
			}
			{
				double _setval = getItemStackFromItemStackSlot(0, itemstack).getCount();
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("\u4e4e\u86ca\u5185\u86ca\u6750\u6570\u91cf", _setval));
			}
		}
		if (getItemStackFromItemStackSlot(0, itemstack).getItem() == VeldeniaModItems.YIZHUANHANQI.get()) {
			{
				String _setval = "一转寒气";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("\u4e4e\u86ca\u5185\u86ca\u6750", _setval));
			}
			{
				double _setval = getItemStackFromItemStackSlot(0, itemstack).getCount();
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("\u4e4e\u86ca\u5185\u86ca\u6750\u6570\u91cf", _setval));
			}
		}
		// This branch handles an empty slot, and also a stack with no item handler, because the
		// helper then returns ItemStack.EMPTY, whose item is air. It resets the label to a fixed
		// empty marker and the count to 0, so values left by a previous item are cleared.
		if (getItemStackFromItemStackSlot(0, itemstack).getItem() == Blocks.AIR.asItem()) {
			{
				String _setval = "空";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("\u4e4e\u86ca\u5185\u86ca\u6750", _setval));
			}
			{
				double _setval = 0;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("\u4e4e\u86ca\u5185\u86ca\u6750\u6570\u91cf", _setval));
			}
		}
		// This runs on every call with a non-null entity, whether or not any branch matched. If no
		// branch matched, the stack keeps the tag values it already had.
		BenmingguqidaoProcedure.execute(world, entity, itemstack);
	}

	/**
	 * Looks up the item-handler capability on the stack itself, with a null context. It returns a
	 * copy of the requested slot, or ItemStack.EMPTY when the stack exposes no handler.
	 */
	private static ItemStack getItemStackFromItemStackSlot(int slotID, ItemStack itemStack) {
		IItemHandler itemHandler = itemStack.getCapability(Capabilities.ItemHandler.ITEM, null);
		if (itemHandler != null) {
			return itemHandler.getStackInSlot(slotID).copy();
		}
		return ItemStack.EMPTY;
	}
}
