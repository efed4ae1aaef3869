/*
 * Advances several counters kept in the stack's custom data on each call. While the stored
 * "智颅蛊念头数量" count is below 1000, one counter adds 1 to that count every 100 calls and renames the
 * stack to show it. Another counter deals 8 damage every 200 calls. A third counter is shared by
 * two tier checks on the item in slot 0 of the stack's own item handler. When the player's
 * liupai_liandao is high enough, it turns banked counts into "智颅蛊蛊方进度" progress.
 * BenmingguzhidaoProcedure runs at the end of every call.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.veldenia.network.VeldeniaModVariables;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;

public class ZhiLuGu4WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// getDouble gives 0 for a missing key, so a fresh stack starts every counter at 0. At 1000
		// or more no counts accrue, and the 200-call damage timer stops with them.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("智颅蛊念头数量") < 1000) {
			{
				String _tagName = "智颅蛊ke";
				double _tagValue = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("智颅蛊ke") + 1;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
			}
			// Trace: the 100th call after a reset lifts 智颅蛊ke to 100. That resets it to 0 and adds
			// one count.
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("智颅蛊ke") >= 100) {
				{
					String _tagName = "智颅蛊ke";
					double _tagValue = 0;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
				}
				{
					String _tagName = "智颅蛊念头数量";
					double _tagValue = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("智颅蛊念头数量") + 1;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
				}
				// DecimalFormat "##.##" drops a zero fraction, so a count of 12.0 renders the name
				// as 智颅蛊(念头数量:12).
				itemstack.set(DataComponents.CUSTOM_NAME, Component.literal("智颅蛊(念头数量:***)".replace("***", new java.text.DecimalFormat("##.##").format(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("智颅蛊念头数量")))));
			}
			{
				String _tagName = "智颅蛊ke1";
				double _tagValue = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("智颅蛊ke1") + 1;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
			}
			if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("智颅蛊ke1") >= 200) {
				{
					String _tagName = "智颅蛊ke1";
					double _tagValue = 0;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
				}
				// Damage is applied only on a server level; elsewhere 智颅蛊ke1 still resets to 0
				// without any damage.
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(8, _level, null, _stkprov -> {
					});
			}
		}
		// Holds for any stored count of zero or more, including an absent key.
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("智颅蛊念头数量") >= 0) {
			// This tier and the next both advance 智颅蛊ke2, so an item carrying both tags advances
			// it twice in one call.
			if (((getItemStackFromItemStackSlot(0, itemstack)).is(ItemTags.create(ResourceLocation.parse("veldenia:canpogufang_sizhuan"))))
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao >= 100)) {
				{
					String _tagName = "智颅蛊ke2";
					double _tagValue = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("智颅蛊ke2") + 1;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
				}
				if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("智颅蛊ke2") >= 100) {
					{
						String _tagName = "智颅蛊ke2";
						double _tagValue = 0;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
					}
					// Each time 智颅蛊ke2 reaches 100, one progress point costs 100 banked counts.
					// With fewer than 100 counts nothing is spent, and 智颅蛊ke2 still restarts from
					// 0.
					if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("智颅蛊念头数量") >= 100) {
						{
							String _tagName = "智颅蛊蛊方进度";
							double _tagValue = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("智颅蛊蛊方进度") + 1;
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
						}
						{
							String _tagName = "智颅蛊念头数量";
							double _tagValue = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("智颅蛊念头数量") - 100;
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
						}
					}
				}
			}
			if (((getItemStackFromItemStackSlot(0, itemstack)).is(ItemTags.create(ResourceLocation.parse("veldenia:canpogufang_wuzhuan"))))
					&& (entity.getData(VeldeniaModVariables.PLAYER_VARIABLES).liupai_liandao >= 500)) {
				{
					String _tagName = "智颅蛊ke2";
					double _tagValue = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("智颅蛊ke2") + 1;
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
				}
				if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("智颅蛊ke2") >= 100) {
					{
						String _tagName = "智颅蛊ke2";
						double _tagValue = 0;
						CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
					}
					// The higher tier needs liupai_liandao of at least 500 and spends 300 counts
					// per point. For example, 350 counts leave 50 after one point.
					if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("智颅蛊念头数量") >= 300) {
						{
							String _tagName = "智颅蛊蛊方进度";
							double _tagValue = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("智颅蛊蛊方进度") + 1;
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
						}
						{
							String _tagName = "智颅蛊念头数量";
							double _tagValue = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("智颅蛊念头数量") - 300;
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
						}
					}
				}
			}
		}
		BenmingguzhidaoProcedure.execute(world, entity, itemstack);
	}

	/**
	 * Returns a copy of the slot's contents, or ItemStack.EMPTY when the stack exposes no item
	 * handler. An empty result matches neither tag above.
	 */
	private static ItemStack getItemStackFromItemStackSlot(final int slotID, ItemStack itemStack) {
		ItemStack retval = ItemStack.EMPTY;
		IItemHandler handlerAt = itemStack.getCapability(Capabilities.ItemHandler.ITEM, null);
		if (handlerAt != null) {
			retval = handlerAt.getStackInSlot(slotID).copy();
		}
		return retval;
	}
}
