/*
 * Records which material sits in slot 0 of an item stack's own item-handler inventory, by writing
 * two entries into that stack's CUSTOM_DATA component: a string label under "乎蛊内蛊材" and a numeric
 * count under "乎蛊内蛊材数量". execute reads slot 0 through the private helper and compares its item
 * against a fixed list of mod items, plus air for an empty slot. Each match writes its label and
 * the slot's stack size. It then hands the same world, entity and stack to
 * BenmingguqidaoProcedure.execute.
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

public class HuGu5WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * The itemstack is both the container that is read and the stack whose custom data is changed.
	 * The world is not used here and is only passed on to the follow-up procedure.
	 */
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		// With no entity the method leaves the tags untouched and also skips the follow-up
		// procedure, so a null entity means nothing happens at all.
		if (entity == null)
			return;
		// Every check is a separate if rather than an else-if, and each one fetches slot 0 afresh
		// through the helper. If more than one check matched, the last one to run would decide the
		// stored values.
		if (getItemStackFromItemStackSlot(0, itemstack).getItem() == VeldeniaModItems.SIZHUANJIANQI.get()) {
			{
				// The same key is used by every branch, so each write replaces the label left by
				// any earlier call instead of adding a new entry.
				String _tagName = "乎蛊内蛊材";
				String _tagValue = "四转剑气";
				// CustomData.update reads the stack's existing custom tag, or an empty one,
				// applies the lambda and stores the result. Keys other than the one being put are
				// kept.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _TAG -> _TAG.putString(_tagName, _tagValue));
			}
			{
				String _tagName = "乎蛊内蛊材数量";
				// The count is stored as a double even though stack sizes are integers. For
				// example, 12 SIZHUANJIANQI in slot 0 give the label "四转剑气" and the count 12.0.
				double _tagValue = (getItemStackFromItemStackSlot(0, itemstack).getCount());
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _TAG -> _TAG.putDouble(_tagName, _tagValue));
			}
		}
		// The four-tier entries follow one pattern: match one item constant, store its label, then
		// store the current slot count.
		if (getItemStackFromItemStackSlot(0, itemstack).getItem() == VeldeniaModItems.SIZHUANSHUIQI.get()) {
			{
				String _tagName = "乎蛊内蛊材";
				String _tagValue = "四转水气";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _TAG -> _TAG.putString(_tagName, _tagValue));
			}
			{
				String _tagName = "乎蛊内蛊材数量";
				double _tagValue = (getItemStackFromItemStackSlot(0, itemstack).getCount());
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _TAG -> _TAG.putDouble(_tagName, _tagValue));
			}
		}
		if (getItemStackFromItemStackSlot(0, itemstack).getItem() == VeldeniaModItems.SIZHUANYUANQI.get()) {
			{
				String _tagName = "乎蛊内蛊材";
				String _tagValue = "四转元气";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _TAG -> _TAG.putString(_tagName, _tagValue));
			}
			{
				String _tagName = "乎蛊内蛊材数量";
				double _tagValue = (getItemStackFromItemStackSlot(0, itemstack).getCount());
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _TAG -> _TAG.putDouble(_tagName, _tagValue));
			}
		}
		if (getItemStackFromItemStackSlot(0, itemstack).getItem() == VeldeniaModItems.SIZHUANHUOQI.get()) {
			{
				String _tagName = "乎蛊内蛊材";
				String _tagValue = "四转火气";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _TAG -> _TAG.putString(_tagName, _tagValue));
			}
			{
				String _tagName = "乎蛊内蛊材数量";
				double _tagValue = (getItemStackFromItemStackSlot(0, itemstack).getCount());
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _TAG -> _TAG.putDouble(_tagName, _tagValue));
			}
		}
		if (getItemStackFromItemStackSlot(0, itemstack).getItem() == VeldeniaModItems.SIZHUANXUEQI.get()) {
			{
				String _tagName = "乎蛊内蛊材";
				String _tagValue = "四转血气";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _TAG -> _TAG.putString(_tagName, _tagValue));
			}
			{
				String _tagName = "乎蛊内蛊材数量";
				double _tagValue = (getItemStackFromItemStackSlot(0, itemstack).getCount());
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _TAG -> _TAG.putDouble(_tagName, _tagValue));
			}
		}
		if (getItemStackFromItemStackSlot(0, itemstack).getItem() == VeldeniaModItems.SIZHUANLIQI.get()) {
			{
				String _tagName = "乎蛊内蛊材";
				String _tagValue = "四转力气";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _TAG -> _TAG.putString(_tagName, _tagValue));
			}
			{
				String _tagName = "乎蛊内蛊材数量";
				double _tagValue = (getItemStackFromItemStackSlot(0, itemstack).getCount());
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _TAG -> _TAG.putDouble(_tagName, _tagValue));
			}
		}
		if (getItemStackFromItemStackSlot(0, itemstack).getItem() == VeldeniaModItems.SIZHUANJINQI.get()) {
			{
				String _tagName = "乎蛊内蛊材";
				String _tagValue = "四转金气";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _TAG -> _TAG.putString(_tagName, _tagValue));
			}
			{
				String _tagName = "乎蛊内蛊材数量";
				double _tagValue = (getItemStackFromItemStackSlot(0, itemstack).getCount());
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _TAG -> _TAG.putDouble(_tagName, _tagValue));
			}
		}
		if (getItemStackFromItemStackSlot(0, itemstack).getItem() == VeldeniaModItems.SIZHUANSHENGQI.get()) {
			{
				String _tagName = "乎蛊内蛊材";
				String _tagValue = "四转生气";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _TAG -> _TAG.putString(_tagName, _tagValue));
			}
			{
				String _tagName = "乎蛊内蛊材数量";
				double _tagValue = (getItemStackFromItemStackSlot(0, itemstack).getCount());
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _TAG -> _TAG.putDouble(_tagName, _tagValue));
			}
		}
		if (getItemStackFromItemStackSlot(0, itemstack).getItem() == VeldeniaModItems.SIZHUANSHAQI.get()) {
			{
				String _tagName = "乎蛊内蛊材";
				String _tagValue = "四转煞气";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _TAG -> _TAG.putString(_tagName, _tagValue));
			}
			{
				String _tagName = "乎蛊内蛊材数量";
				double _tagValue = (getItemStackFromItemStackSlot(0, itemstack).getCount());
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _TAG -> _TAG.putDouble(_tagName, _tagValue));
			}
		}
		// An empty slot holds air, so this branch stores the label "空" and a count of 0. It also
		// fires when the stack has no item-handler capability, because the helper then returns
		// ItemStack.EMPTY, whose item is air.
		if (getItemStackFromItemStackSlot(0, itemstack).getItem() == Blocks.AIR.asItem()) {
			{
				String _tagName = "乎蛊内蛊材";
				String _tagValue = "空";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _TAG -> _TAG.putString(_tagName, _tagValue));
			}
			{
				String _tagName = "乎蛊内蛊材数量";
				double _tagValue = (0);
				// The constant 0 is written directly, so the local _tagValue above does not affect
				// the stored value.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _TAG -> _TAG.putDouble(_tagName, 0));
			}
		}
		// The five-tier entries repeat the four-tier pattern with their own labels. A slot item
		// that matches none of the listed items or air changes neither tag, so the values from the
		// last matching call remain on the stack.
		if (getItemStackFromItemStackSlot(0, itemstack).getItem() == VeldeniaModItems.WU_ZHUANJIANQI.get()) {
			{
				String _tagName = "乎蛊内蛊材";
				String _tagValue = "五转剑气";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _TAG -> _TAG.putString(_tagName, _tagValue));
			}
			{
				String _tagName = "乎蛊内蛊材数量";
				double _tagValue = (getItemStackFromItemStackSlot(0, itemstack).getCount());
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _TAG -> _TAG.putDouble(_tagName, _tagValue));
			}
		}
		if (getItemStackFromItemStackSlot(0, itemstack).getItem() == VeldeniaModItems.WUZHUANSHUIQI.get()) {
			{
				String _tagName = "乎蛊内蛊材";
				String _tagValue = "五转水气";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _TAG -> _TAG.putString(_tagName, _tagValue));
			}
			{
				String _tagName = "乎蛊内蛊材数量";
				double _tagValue = (getItemStackFromItemStackSlot(0, itemstack).getCount());
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _TAG -> _TAG.putDouble(_tagName, _tagValue));
			}
		}
		if (getItemStackFromItemStackSlot(0, itemstack).getItem() == VeldeniaModItems.WUZHUANYUANQI.get()) {
			{
				String _tagName = "乎蛊内蛊材";
				String _tagValue = "五转元气";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _TAG -> _TAG.putString(_tagName, _tagValue));
			}
			{
				String _tagName = "乎蛊内蛊材数量";
				double _tagValue = (getItemStackFromItemStackSlot(0, itemstack).getCount());
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _TAG -> _TAG.putDouble(_tagName, _tagValue));
			}
		}
		if (getItemStackFromItemStackSlot(0, itemstack).getItem() == VeldeniaModItems.WUZHUANHUOQI.get()) {
			{
				String _tagName = "乎蛊内蛊材";
				String _tagValue = "五转火气";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _TAG -> _TAG.putString(_tagName, _tagValue));
			}
			{
				String _tagName = "乎蛊内蛊材数量";
				double _tagValue = (getItemStackFromItemStackSlot(0, itemstack).getCount());
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _TAG -> _TAG.putDouble(_tagName, _tagValue));
			}
		}
		if (getItemStackFromItemStackSlot(0, itemstack).getItem() == VeldeniaModItems.WUZHUANXUEQI.get()) {
			{
				String _tagName = "乎蛊内蛊材";
				String _tagValue = "五转血气";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _TAG -> _TAG.putString(_tagName, _tagValue));
			}
			{
				String _tagName = "乎蛊内蛊材数量";
				double _tagValue = (getItemStackFromItemStackSlot(0, itemstack).getCount());
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _TAG -> _TAG.putDouble(_tagName, _tagValue));
			}
		}
		if (getItemStackFromItemStackSlot(0, itemstack).getItem() == VeldeniaModItems.WUZHUANLIQI.get()) {
			{
				String _tagName = "乎蛊内蛊材";
				String _tagValue = "五转力气";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _TAG -> _TAG.putString(_tagName, _tagValue));
			}
			{
				String _tagName = "乎蛊内蛊材数量";
				double _tagValue = (getItemStackFromItemStackSlot(0, itemstack).getCount());
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _TAG -> _TAG.putDouble(_tagName, _tagValue));
			}
		}
		if (getItemStackFromItemStackSlot(0, itemstack).getItem() == VeldeniaModItems.WUZHUANJINQI.get()) {
			{
				String _tagName = "乎蛊内蛊材";
				String _tagValue = "五转金气";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _TAG -> _TAG.putString(_tagName, _tagValue));
			}
			{
				String _tagName = "乎蛊内蛊材数量";
				double _tagValue = (getItemStackFromItemStackSlot(0, itemstack).getCount());
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _TAG -> _TAG.putDouble(_tagName, _tagValue));
			}
		}
		if (getItemStackFromItemStackSlot(0, itemstack).getItem() == VeldeniaModItems.WUZHUANSHENGQI.get()) {
			{
				String _tagName = "乎蛊内蛊材";
				String _tagValue = "五转生气";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _TAG -> _TAG.putString(_tagName, _tagValue));
			}
			{
				String _tagName = "乎蛊内蛊材数量";
				double _tagValue = (getItemStackFromItemStackSlot(0, itemstack).getCount());
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _TAG -> _TAG.putDouble(_tagName, _tagValue));
			}
		}
		if (getItemStackFromItemStackSlot(0, itemstack).getItem() == VeldeniaModItems.WUZHUANSHAQI.get()) {
			{
				String _tagName = "乎蛊内蛊材";
				String _tagValue = "五转煞气";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _TAG -> _TAG.putString(_tagName, _tagValue));
			}
			{
				String _tagName = "乎蛊内蛊材数量";
				double _tagValue = (getItemStackFromItemStackSlot(0, itemstack).getCount());
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _TAG -> _TAG.putDouble(_tagName, _tagValue));
			}
		}
		// WUZHUANSIQI is checked only at this tier; the four-tier list has no matching entry for
		// it.
		if (getItemStackFromItemStackSlot(0, itemstack).getItem() == VeldeniaModItems.WUZHUANSIQI.get()) {
			{
				String _tagName = "乎蛊内蛊材";
				String _tagValue = "五转死气";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _TAG -> _TAG.putString(_tagName, _tagValue));
			}
			{
				String _tagName = "乎蛊内蛊材数量";
				double _tagValue = (getItemStackFromItemStackSlot(0, itemstack).getCount());
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _TAG -> _TAG.putDouble(_tagName, _tagValue));
			}
		}
		// This repeats the earlier empty-slot check with identical values, so when the slot is
		// empty the final tags are still "空" and 0.
		if (getItemStackFromItemStackSlot(0, itemstack).getItem() == Blocks.AIR.asItem()) {
			{
				String _tagName = "乎蛊内蛊材";
				String _tagValue = "空";
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _TAG -> _TAG.putString(_tagName, _tagValue));
			}
			{
				String _tagName = "乎蛊内蛊材数量";
				double _tagValue = (0);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, _TAG -> _TAG.putDouble(_tagName, 0));
			}
		}
		// The procedure is called only after all the tag writes, so anything it reads from this
		// stack's custom data sees the values from this call.
		BenmingguqidaoProcedure.execute(world, entity, itemstack);
	}

	/**
	 * Looks up the item-handler capability on the given stack and returns what sits in the
	 * requested slot, or ItemStack.EMPTY when the stack exposes no such capability. Callers can
	 * therefore compare getItem() without a null check.
	 */
	private static ItemStack getItemStackFromItemStackSlot(int slotID, ItemStack itemStack) {
		// The context argument is null because an item-stack capability lookup needs no side or
		// extra context here.
		IItemHandler itemHandler = itemStack.getCapability(Capabilities.ItemHandler.ITEM, null);
		if (itemHandler != null)
			return itemHandler.getStackInSlot(slotID).copy();
		// ItemStack.EMPTY reports air from getItem(), which is why the air branches in execute
		// also cover a stack without an inventory.
		return ItemStack.EMPTY;
	}
}
