/*
 * Records what sits in slot 0 of an item stack's own item-handler inventory by writing two
 * custom-data entries onto that same stack: a label string under "乎蛊内蛊材" and the slot's count
 * under "乎蛊内蛊材数量". execute reads the slot through getItemStackFromItemStackSlot and compares its
 * item with a fixed list of mod items and with air. The matching branch writes the pair. After
 * tagging, the same world, entity and stack are handed to BenmingguqidaoProcedure.execute. A null
 * entity stops everything, including that hand-off.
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
 * Has only static members, so callers go through execute without creating an instance.
 */
public class HuGu4YouJiKongQiShiShiTiDeWeiZhiProcedure {
	/**
	 * Tags itemstack in place; world is not read here and is only forwarded to
	 * BenmingguqidaoProcedure. Each branch fetches slot 0 afresh, so the count written is whatever
	 * the handler reports at that moment. A slot item matching none of the listed items writes
	 * nothing, so any pair stored by an earlier call stays on the stack unchanged.
	 */
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		// A null entity returns before any tag is written or the follow-up procedure runs, so the
		// stack keeps whatever pair it already had.
		if (entity == null)
			return;
		// Each test compares item identity on a copy of slot 0, so reading here never alters the
		// handler's contents. Example: a slot holding 5 of SANZHUANJIANQI writes the label "三转剑气"
		// and the number 5.0.
		if (getItemStackFromItemStackSlot((0), itemstack).getItem() == VeldeniaModItems.SANZHUANJIANQI.get()) {
			{
				// Every branch writes under this same key, so a new write replaces the label left
				// by an earlier call instead of adding another entry.
				final String _tagName = "乎蛊内蛊材";
				final String _tagValue = "三转剑气";
				{
					// CustomData.update applies the lambda to the stack's custom-data tag and
					// stores the result back as the component, so the label and the count are two
					// separate updates of the same component.
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
				}
			}
			{
				final String _tagName = "乎蛊内蛊材数量";
				// The count is an int widened to double and stored with putDouble, so a full stack
				// of 64 is stored as 64.0. It is read from slot 0 again rather than reused from
				// the test above.
				final double _tagValue = getItemStackFromItemStackSlot((0), itemstack).getCount();
				{
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
				}
			}
		}
		// Same two-key pattern for the next 三转 item; only the label text differs, and the count is
		// still read from slot 0.
		if (getItemStackFromItemStackSlot((0), itemstack).getItem() == VeldeniaModItems.SANZHUANSHUIQI.get()) {
			{
				final String _tagName = "乎蛊内蛊材";
				final String _tagValue = "三转水气";
				{
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
				}
			}
			{
				final String _tagName = "乎蛊内蛊材数量";
				final double _tagValue = getItemStackFromItemStackSlot((0), itemstack).getCount();
				{
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
				}
			}
		}
		if (getItemStackFromItemStackSlot((0), itemstack).getItem() == VeldeniaModItems.SANZHUANYUANQI.get()) {
			{
				final String _tagName = "乎蛊内蛊材";
				final String _tagValue = "三转元气";
				{
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
				}
			}
			{
				final String _tagName = "乎蛊内蛊材数量";
				final double _tagValue = getItemStackFromItemStackSlot((0), itemstack).getCount();
				{
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
				}
			}
		}
		if (getItemStackFromItemStackSlot((0), itemstack).getItem() == VeldeniaModItems.SANZHUANHUOQI.get()) {
			{
				final String _tagName = "乎蛊内蛊材";
				final String _tagValue = "三转火气";
				{
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
				}
			}
			{
				final String _tagName = "乎蛊内蛊材数量";
				final double _tagValue = getItemStackFromItemStackSlot((0), itemstack).getCount();
				{
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
				}
			}
		}
		if (getItemStackFromItemStackSlot((0), itemstack).getItem() == VeldeniaModItems.SANZHUANXUEQI.get()) {
			{
				final String _tagName = "乎蛊内蛊材";
				final String _tagValue = "三转血气";
				{
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
				}
			}
			{
				final String _tagName = "乎蛊内蛊材数量";
				final double _tagValue = getItemStackFromItemStackSlot((0), itemstack).getCount();
				{
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
				}
			}
		}
		if (getItemStackFromItemStackSlot((0), itemstack).getItem() == VeldeniaModItems.SANZHUANLIQI.get()) {
			{
				final String _tagName = "乎蛊内蛊材";
				final String _tagValue = "三转力气";
				{
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
				}
			}
			{
				final String _tagName = "乎蛊内蛊材数量";
				final double _tagValue = getItemStackFromItemStackSlot((0), itemstack).getCount();
				{
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
				}
			}
		}
		if (getItemStackFromItemStackSlot((0), itemstack).getItem() == VeldeniaModItems.SANZHUANJINQI.get()) {
			{
				final String _tagName = "乎蛊内蛊材";
				final String _tagValue = "三转金气";
				{
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
				}
			}
			{
				final String _tagName = "乎蛊内蛊材数量";
				final double _tagValue = getItemStackFromItemStackSlot((0), itemstack).getCount();
				{
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
				}
			}
		}
		if (getItemStackFromItemStackSlot((0), itemstack).getItem() == VeldeniaModItems.SANZHUANSHENGQI.get()) {
			{
				final String _tagName = "乎蛊内蛊材";
				final String _tagValue = "三转生气";
				{
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
				}
			}
			{
				final String _tagName = "乎蛊内蛊材数量";
				final double _tagValue = getItemStackFromItemStackSlot((0), itemstack).getCount();
				{
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
				}
			}
		}
		if (getItemStackFromItemStackSlot((0), itemstack).getItem() == VeldeniaModItems.SANZHUANFENGQI.get()) {
			{
				final String _tagName = "乎蛊内蛊材";
				final String _tagValue = "三转风气";
				{
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
				}
			}
			{
				final String _tagName = "乎蛊内蛊材数量";
				final double _tagValue = getItemStackFromItemStackSlot((0), itemstack).getCount();
				{
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
				}
			}
		}
		if (getItemStackFromItemStackSlot((0), itemstack).getItem() == VeldeniaModItems.SANZHUANJINGQI.get()) {
			{
				final String _tagName = "乎蛊内蛊材";
				final String _tagValue = "三转精气";
				{
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
				}
			}
			{
				final String _tagName = "乎蛊内蛊材数量";
				final double _tagValue = getItemStackFromItemStackSlot((0), itemstack).getCount();
				{
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
				}
			}
		}
		if (getItemStackFromItemStackSlot((0), itemstack).getItem() == VeldeniaModItems.SAN_ZHUANHANQI.get()) {
			{
				final String _tagName = "乎蛊内蛊材";
				final String _tagValue = "三转寒气";
				{
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
				}
			}
			{
				final String _tagName = "乎蛊内蛊材数量";
				final double _tagValue = getItemStackFromItemStackSlot((0), itemstack).getCount();
				{
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
				}
			}
		}
		// An empty slot compares equal to air, and so does the ItemStack.EMPTY returned when the
		// stack has no item handler, so both cases write "空" with a count of 0.
		if (getItemStackFromItemStackSlot((0), itemstack).getItem() == Blocks.AIR.asItem()) {
			{
				final String _tagName = "乎蛊内蛊材";
				final String _tagValue = "空";
				{
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
				}
			}
			{
				final String _tagName = "乎蛊内蛊材数量";
				// The count is fixed at zero here instead of being read from the slot, so the
				// stored pair becomes 空 and 0.0.
				final double _tagValue = 0;
				{
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, (0)));
				}
			}
		}
		// The 四转 items follow with the same label-and-count pattern under the same two keys. Their
		// labels carry the 四转 prefix, and 四转煞气 has no 三转 counterpart in this list.
		if (getItemStackFromItemStackSlot((0), itemstack).getItem() == VeldeniaModItems.SIZHUANJIANQI.get()) {
			{
				final String _tagName = "乎蛊内蛊材";
				final String _tagValue = "四转剑气";
				{
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
				}
			}
			{
				final String _tagName = "乎蛊内蛊材数量";
				final double _tagValue = getItemStackFromItemStackSlot((0), itemstack).getCount();
				{
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
				}
			}
		}
		if (getItemStackFromItemStackSlot((0), itemstack).getItem() == VeldeniaModItems.SIZHUANSHUIQI.get()) {
			{
				final String _tagName = "乎蛊内蛊材";
				final String _tagValue = "四转水气";
				{
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
				}
			}
			{
				final String _tagName = "乎蛊内蛊材数量";
				final double _tagValue = getItemStackFromItemStackSlot((0), itemstack).getCount();
				{
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
				}
			}
		}
		if (getItemStackFromItemStackSlot((0), itemstack).getItem() == VeldeniaModItems.SIZHUANYUANQI.get()) {
			{
				final String _tagName = "乎蛊内蛊材";
				final String _tagValue = "四转元气";
				{
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
				}
			}
			{
				final String _tagName = "乎蛊内蛊材数量";
				final double _tagValue = getItemStackFromItemStackSlot((0), itemstack).getCount();
				{
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
				}
			}
		}
		if (getItemStackFromItemStackSlot((0), itemstack).getItem() == VeldeniaModItems.SIZHUANHUOQI.get()) {
			{
				final String _tagName = "乎蛊内蛊材";
				final String _tagValue = "四转火气";
				{
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
				}
			}
			{
				final String _tagName = "乎蛊内蛊材数量";
				final double _tagValue = getItemStackFromItemStackSlot((0), itemstack).getCount();
				{
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
				}
			}
		}
		if (getItemStackFromItemStackSlot((0), itemstack).getItem() == VeldeniaModItems.SIZHUANXUEQI.get()) {
			{
				final String _tagName = "乎蛊内蛊材";
				final String _tagValue = "四转血气";
				{
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
				}
			}
			{
				final String _tagName = "乎蛊内蛊材数量";
				final double _tagValue = getItemStackFromItemStackSlot((0), itemstack).getCount();
				{
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
				}
			}
		}
		if (getItemStackFromItemStackSlot((0), itemstack).getItem() == VeldeniaModItems.SIZHUANLIQI.get()) {
			{
				final String _tagName = "乎蛊内蛊材";
				final String _tagValue = "四转力气";
				{
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
				}
			}
			{
				final String _tagName = "乎蛊内蛊材数量";
				final double _tagValue = getItemStackFromItemStackSlot((0), itemstack).getCount();
				{
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
				}
			}
		}
		if (getItemStackFromItemStackSlot((0), itemstack).getItem() == VeldeniaModItems.SIZHUANJINQI.get()) {
			{
				final String _tagName = "乎蛊内蛊材";
				final String _tagValue = "四转金气";
				{
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
				}
			}
			{
				final String _tagName = "乎蛊内蛊材数量";
				final double _tagValue = getItemStackFromItemStackSlot((0), itemstack).getCount();
				{
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
				}
			}
		}
		if (getItemStackFromItemStackSlot((0), itemstack).getItem() == VeldeniaModItems.SIZHUANSHENGQI.get()) {
			{
				final String _tagName = "乎蛊内蛊材";
				final String _tagValue = "四转生气";
				{
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
				}
			}
			{
				final String _tagName = "乎蛊内蛊材数量";
				final double _tagValue = getItemStackFromItemStackSlot((0), itemstack).getCount();
				{
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
				}
			}
		}
		if (getItemStackFromItemStackSlot((0), itemstack).getItem() == VeldeniaModItems.SIZHUANSHAQI.get()) {
			{
				final String _tagName = "乎蛊内蛊材";
				final String _tagValue = "四转煞气";
				{
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
				}
			}
			{
				final String _tagName = "乎蛊内蛊材数量";
				final double _tagValue = getItemStackFromItemStackSlot((0), itemstack).getCount();
				{
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
				}
			}
		}
		// Empty-slot handling after the 四转 checks; for an empty slot or a missing handler the pair
		// left on the stack is 空 and 0.
		if (getItemStackFromItemStackSlot((0), itemstack).getItem() == Blocks.AIR.asItem()) {
			{
				final String _tagName = "乎蛊内蛊材";
				final String _tagValue = "空";
				{
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
				}
			}
			{
				final String _tagName = "乎蛊内蛊材数量";
				final double _tagValue = 0;
				{
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, (0)));
				}
			}
		}
		// Called after all tag writes, so BenmingguqidaoProcedure receives the stack with the
		// updated pair already in its custom data. It also runs when no branch matched, in which
		// case the stack still carries its previous pair.
		BenmingguqidaoProcedure.execute(world, entity, itemstack);
	}

	/**
	 * Returns a copy of the stack in slotID of the item's handler, or ItemStack.EMPTY when the
	 * stack exposes no handler. Because a copy is returned, edits to the result do not reach the
	 * live inventory.
	 */
	private static ItemStack getItemStackFromItemStackSlot(int slotID, ItemStack itemStack) {
		// Queries the item-handler capability with a null context. Each call repeats this lookup,
		// so execute performs it once per item test and once more for every count read in a
		// matched branch.
		IItemHandler itemHandler = itemStack.getCapability(Capabilities.ItemHandler.ITEM, null);
		if (itemHandler != null)
			return itemHandler.getStackInSlot(slotID).copy();
		// EMPTY's item compares equal to Blocks.AIR.asItem(), which sends the no-handler case into
		// the empty-slot branches of execute.
		return ItemStack.EMPTY;
	}
}
