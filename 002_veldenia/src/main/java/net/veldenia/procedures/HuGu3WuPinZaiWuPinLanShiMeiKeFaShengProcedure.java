/*
 * Records, in an item stack's custom data, which material sits in slot 0 of that stack's
 * item-handler capability and how many there are, then passes the same world, entity and stack to
 * BenmingguqidaoProcedure. execute compares slot 0's item against a fixed run of mod items, one if
 * block each, and a match writes a string under "乎蛊内蛊材" and a double count under "乎蛊内蛊材数量". An
 * empty slot, or a stack with no handler, writes "空" and 0. The private helper returns a copy of
 * slot 0, and every test calls it afresh.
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

/**
 * Holds no state: everything it reads or writes lives in the stack passed to execute and in that
 * stack's item handler.
 */
public class HuGu3WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	/**
	 * world is not read here and is only forwarded to the follow-up procedure; entity is only
	 * null-checked before being forwarded too.
	 */
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		// A null entity skips the tag writes and the follow-up call alike, so the stack's custom
		// data keeps whatever it held before.
		if (entity == null)
			return;
		// The blocks are separate ifs, not else-ifs, so every test runs in order; if two tests
		// matched, the later block's values would overwrite the earlier ones. An item absent from
		// every test writes nothing, and both keys keep their earlier values rather than being
		// cleared.
		if ((getItemStackFromItemStackSlot(0, itemstack)).getItem() == VeldeniaModItems.ERZHUANJIANQI.get()) {
			String _tagName = "乎蛊内蛊材";
			String _tagValue = "二转剑气";
			// CustomData.update reads the stack's CUSTOM_DATA component, applies the lambda to it
			// and stores the result back on the stack, so keys other than these two are left in
			// place. The lambda may only capture effectively final locals, so the name and value
			// are held in locals first.
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
			String _tagName2 = "乎蛊内蛊材数量";
			// The count is read from a fresh copy of slot 0 and widened from int to double, so a
			// slot holding 5 items stores 5.0 under the count key. Any later reader has to treat
			// the value as a double.
			double _tagValue2 = (getItemStackFromItemStackSlot(0, itemstack)).getCount();
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName2, _tagValue2));
		}
		if ((getItemStackFromItemStackSlot(0, itemstack)).getItem() == VeldeniaModItems.ERZHUANSHUIQI.get()) {
			String _tagName = "乎蛊内蛊材";
			String _tagValue = "二转水气";
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
			String _tagName2 = "乎蛊内蛊材数量";
			double _tagValue2 = (getItemStackFromItemStackSlot(0, itemstack)).getCount();
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName2, _tagValue2));
		}
		if ((getItemStackFromItemStackSlot(0, itemstack)).getItem() == VeldeniaModItems.ERZHUANYUANQI.get()) {
			String _tagName = "乎蛊内蛊材";
			String _tagValue = "二转元气";
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
			String _tagName2 = "乎蛊内蛊材数量";
			double _tagValue2 = (getItemStackFromItemStackSlot(0, itemstack)).getCount();
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName2, _tagValue2));
		}
		if ((getItemStackFromItemStackSlot(0, itemstack)).getItem() == VeldeniaModItems.ERZHUANHUOQI.get()) {
			String _tagName = "乎蛊内蛊材";
			String _tagValue = "二转火气";
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
			String _tagName2 = "乎蛊内蛊材数量";
			double _tagValue2 = (getItemStackFromItemStackSlot(0, itemstack)).getCount();
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName2, _tagValue2));
		}
		if ((getItemStackFromItemStackSlot(0, itemstack)).getItem() == VeldeniaModItems.ERZHUANXUEQI.get()) {
			String _tagName = "乎蛊内蛊材";
			String _tagValue = "二转血气";
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
			String _tagName2 = "乎蛊内蛊材数量";
			double _tagValue2 = (getItemStackFromItemStackSlot(0, itemstack)).getCount();
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName2, _tagValue2));
		}
		if ((getItemStackFromItemStackSlot(0, itemstack)).getItem() == VeldeniaModItems.ERZHUANLIQI.get()) {
			String _tagName = "乎蛊内蛊材";
			String _tagValue = "二转力气";
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
			String _tagName2 = "乎蛊内蛊材数量";
			double _tagValue2 = (getItemStackFromItemStackSlot(0, itemstack)).getCount();
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName2, _tagValue2));
		}
		if ((getItemStackFromItemStackSlot(0, itemstack)).getItem() == VeldeniaModItems.ERZHUANJINQI.get()) {
			String _tagName = "乎蛊内蛊材";
			String _tagValue = "二转金气";
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
			String _tagName2 = "乎蛊内蛊材数量";
			double _tagValue2 = (getItemStackFromItemStackSlot(0, itemstack)).getCount();
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName2, _tagValue2));
		}
		if ((getItemStackFromItemStackSlot(0, itemstack)).getItem() == VeldeniaModItems.ERZHUANSHENGQI.get()) {
			String _tagName = "乎蛊内蛊材";
			String _tagValue = "二转生气";
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
			String _tagName2 = "乎蛊内蛊材数量";
			double _tagValue2 = (getItemStackFromItemStackSlot(0, itemstack)).getCount();
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName2, _tagValue2));
		}
		if ((getItemStackFromItemStackSlot(0, itemstack)).getItem() == VeldeniaModItems.ERZHUANFENGQI.get()) {
			String _tagName = "乎蛊内蛊材";
			String _tagValue = "二转风气";
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
			String _tagName2 = "乎蛊内蛊材数量";
			double _tagValue2 = (getItemStackFromItemStackSlot(0, itemstack)).getCount();
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName2, _tagValue2));
		}
		if ((getItemStackFromItemStackSlot(0, itemstack)).getItem() == VeldeniaModItems.ERZHUANJINGQI.get()) {
			String _tagName = "乎蛊内蛊材";
			String _tagValue = "二转精气";
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
			String _tagName2 = "乎蛊内蛊材数量";
			double _tagValue2 = (getItemStackFromItemStackSlot(0, itemstack)).getCount();
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName2, _tagValue2));
		}
		if ((getItemStackFromItemStackSlot(0, itemstack)).getItem() == VeldeniaModItems.ER_ZHUANHANQI.get()) {
			String _tagName = "乎蛊内蛊材";
			String _tagValue = "二转寒气";
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
			String _tagName2 = "乎蛊内蛊材数量";
			double _tagValue2 = (getItemStackFromItemStackSlot(0, itemstack)).getCount();
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName2, _tagValue2));
		}
		// An empty slot reads as air, and so does a stack with no item handler, because the helper
		// then returns ItemStack.EMPTY. In both cases the string becomes "空" and the count is
		// forced to 0 instead of being read from the slot.
		if ((getItemStackFromItemStackSlot(0, itemstack)).getItem() == Blocks.AIR.asItem()) {
			String _tagName = "乎蛊内蛊材";
			String _tagValue = "空";
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
			String _tagName2 = "乎蛊内蛊材数量";
			// The zero is written explicitly, so a stack that last held items no longer shows
			// their old count once the slot empties.
			double _tagValue2 = 0;
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName2, _tagValue2));
		}
		// The tests from here on follow the same pattern for the "三转" items: the stored string is
		// the material's name and the count is the slot's current stack size.
		if ((getItemStackFromItemStackSlot(0, itemstack)).getItem() == VeldeniaModItems.SANZHUANJIANQI.get()) {
			String _tagName = "乎蛊内蛊材";
			String _tagValue = "三转剑气";
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
			String _tagName2 = "乎蛊内蛊材数量";
			double _tagValue2 = (getItemStackFromItemStackSlot(0, itemstack)).getCount();
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName2, _tagValue2));
		}
		if ((getItemStackFromItemStackSlot(0, itemstack)).getItem() == VeldeniaModItems.SANZHUANSHUIQI.get()) {
			String _tagName = "乎蛊内蛊材";
			String _tagValue = "三转水气";
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
			String _tagName2 = "乎蛊内蛊材数量";
			double _tagValue2 = (getItemStackFromItemStackSlot(0, itemstack)).getCount();
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName2, _tagValue2));
		}
		if ((getItemStackFromItemStackSlot(0, itemstack)).getItem() == VeldeniaModItems.SANZHUANYUANQI.get()) {
			String _tagName = "乎蛊内蛊材";
			String _tagValue = "三转元气";
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
			String _tagName2 = "乎蛊内蛊材数量";
			double _tagValue2 = (getItemStackFromItemStackSlot(0, itemstack)).getCount();
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName2, _tagValue2));
		}
		if ((getItemStackFromItemStackSlot(0, itemstack)).getItem() == VeldeniaModItems.SANZHUANHUOQI.get()) {
			String _tagName = "乎蛊内蛊材";
			String _tagValue = "三转火气";
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
			String _tagName2 = "乎蛊内蛊材数量";
			double _tagValue2 = (getItemStackFromItemStackSlot(0, itemstack)).getCount();
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName2, _tagValue2));
		}
		if ((getItemStackFromItemStackSlot(0, itemstack)).getItem() == VeldeniaModItems.SANZHUANXUEQI.get()) {
			String _tagName = "乎蛊内蛊材";
			String _tagValue = "三转血气";
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
			String _tagName2 = "乎蛊内蛊材数量";
			double _tagValue2 = (getItemStackFromItemStackSlot(0, itemstack)).getCount();
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName2, _tagValue2));
		}
		if ((getItemStackFromItemStackSlot(0, itemstack)).getItem() == VeldeniaModItems.SANZHUANLIQI.get()) {
			String _tagName = "乎蛊内蛊材";
			String _tagValue = "三转力气";
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
			String _tagName2 = "乎蛊内蛊材数量";
			double _tagValue2 = (getItemStackFromItemStackSlot(0, itemstack)).getCount();
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName2, _tagValue2));
		}
		if ((getItemStackFromItemStackSlot(0, itemstack)).getItem() == VeldeniaModItems.SANZHUANJINQI.get()) {
			String _tagName = "乎蛊内蛊材";
			String _tagValue = "三转金气";
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
			String _tagName2 = "乎蛊内蛊材数量";
			double _tagValue2 = (getItemStackFromItemStackSlot(0, itemstack)).getCount();
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName2, _tagValue2));
		}
		if ((getItemStackFromItemStackSlot(0, itemstack)).getItem() == VeldeniaModItems.SANZHUANSHENGQI.get()) {
			String _tagName = "乎蛊内蛊材";
			String _tagValue = "三转生气";
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
			String _tagName2 = "乎蛊内蛊材数量";
			double _tagValue2 = (getItemStackFromItemStackSlot(0, itemstack)).getCount();
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName2, _tagValue2));
		}
		if ((getItemStackFromItemStackSlot(0, itemstack)).getItem() == VeldeniaModItems.SANZHUANFENGQI.get()) {
			String _tagName = "乎蛊内蛊材";
			String _tagValue = "三转风气";
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
			String _tagName2 = "乎蛊内蛊材数量";
			double _tagValue2 = (getItemStackFromItemStackSlot(0, itemstack)).getCount();
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName2, _tagValue2));
		}
		if ((getItemStackFromItemStackSlot(0, itemstack)).getItem() == VeldeniaModItems.SANZHUANJINGQI.get()) {
			String _tagName = "乎蛊内蛊材";
			String _tagValue = "三转精气";
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
			String _tagName2 = "乎蛊内蛊材数量";
			double _tagValue2 = (getItemStackFromItemStackSlot(0, itemstack)).getCount();
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName2, _tagValue2));
		}
		if ((getItemStackFromItemStackSlot(0, itemstack)).getItem() == VeldeniaModItems.SAN_ZHUANHANQI.get()) {
			String _tagName = "乎蛊内蛊材";
			String _tagValue = "三转寒气";
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
			String _tagName2 = "乎蛊内蛊材数量";
			double _tagValue2 = (getItemStackFromItemStackSlot(0, itemstack)).getCount();
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName2, _tagValue2));
		}
		// Repeats the air test with the same two values; when slot 0 is empty the stored result
		// matches what the first air block wrote.
		if ((getItemStackFromItemStackSlot(0, itemstack)).getItem() == Blocks.AIR.asItem()) {
			String _tagName = "乎蛊内蛊材";
			String _tagValue = "空";
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
			String _tagName2 = "乎蛊内蛊材数量";
			double _tagValue2 = 0;
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName2, _tagValue2));
		}
		// Runs after all tag writes, so the follow-up procedure sees the updated "乎蛊内蛊材" and
		// "乎蛊内蛊材数量" entries on the same stack. It runs whenever entity is non-null, whether or not
		// any test matched.
		BenmingguqidaoProcedure.execute(world, entity, itemstack);
	}

	/**
	 * Returns a copy of the given slot of the stack's item handler, or ItemStack.EMPTY when the
	 * stack exposes none. Because the result is a copy, callers can read its item and count
	 * without changing the slot's contents.
	 */
	private static ItemStack getItemStackFromItemStackSlot(int slotID, ItemStack itemStack) {
		// The capability is looked up with a null context, so the handler comes from the stack
		// itself. It is queried again on each call, which here means once per test in execute.
		IItemHandler itemHandler = itemStack.getCapability(Capabilities.ItemHandler.ITEM, null);
		// getStackInSlot returns the handler's own stack for that slot, and the copy keeps it
		// separate from anything the caller does with the result.
		if (itemHandler != null)
			return itemHandler.getStackInSlot(slotID).copy();
		// EMPTY holds air with a count of zero, which steers execute into its air blocks, so a
		// stack without a handler is recorded as "空" with 0.
		return ItemStack.EMPTY;
	}
}
