/*
 * Advances several counters kept in the stack's custom data each time it runs, with each call
 * counting as one tick. Below 5000 thoughts, the stack earns one thought per 50 calls and
 * refreshes its display name, and it takes 5 damage per 300 calls on the server. Separately, when
 * slot 0 of the stack's own item handler holds an item in one of two recipe tags and the entity's
 * liupai_liandao is high enough, every 100 calls it trades thoughts for one point of 智颅蛊蛊方进度.
 * BenmingguzhidaoProcedure is called last for any non-null entity.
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

public class ZhiLuGu5WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Missing keys read as 0, so a new stack starts gaining at once. While the count is at
		// 5000 or more, both the thought timer and the damage timer stop. For example, at 4999 one
		// more gain reaches 5000 and the block is skipped until spending below lowers the count.
		if ((((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("智颅蛊念头数量"))) < 5000) {
			{
				final double _tagValue = (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("智颅蛊ke")) + 1);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("智颅蛊ke", _tagValue));
			}
			// Every 50 ticks one more thought is gained
			if ((((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("智颅蛊ke"))) >= 50) {
				// The timer is reset before the count is raised, so the next gain takes another
				// full 50 calls.
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("智颅蛊ke", 0));
				{
					final double _tagValue = (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("智颅蛊念头数量")) + 1);
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("智颅蛊念头数量", _tagValue));
				}
				{
					ItemStack _setstack = itemstack;
					// The name is rebuilt only on a gain. The placeholder is replaced by the count
					// formatted as ##.##, so a whole value such as 12.0 shows as 12.
					_setstack.set(DataComponents.CUSTOM_NAME, Component.literal(("智颅蛊(念头数量:***)".replace("***", (new DecimalFormat("##.##"))
							.format((((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("智颅蛊念头数量"))))))));
				}
			}
			{
				final double _tagValue = (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("智颅蛊ke1")) + 1);
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("智颅蛊ke1", _tagValue));
			}
			// Every 300 ticks the item takes 5 damage
			if ((((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("智颅蛊ke1"))) >= 300) {
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("智颅蛊ke1", 0));
				// Damage is applied only on a server level and with no owning entity. On a client
				// the 智颅蛊ke1 timer still resets, but no damage is taken.
				if (world instanceof ServerLevel _level)
					itemstack.hurtAndBreak(5, _level, null, onBroken -> {
					});
			}
		}
		// Spending below subtracts only after checking that the count covers the cost, so within
		// this code the count stays at or above 0 and this test holds.
		if ((((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("智颅蛊念头数量"))) >= 0) {
			// Slot 0 is read as a copy. With no item handler, the empty stack comes back, which
			// matches no tag, so both branches are skipped.
			if ((getItemStackFromItemStackSlot(0, itemstack)).is(ItemTags.create(ResourceLocation.parse("veldenia:canpogufang_sizhuan")))
					&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao) >= 100) {
				{
					// Both branches advance the same 智颅蛊ke2 timer, so an item in both tags would
					// advance it twice per call.
					final double _tagValue = (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("智颅蛊ke2")) + 1);
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("智颅蛊ke2", _tagValue));
				}
				if ((((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("智颅蛊ke2"))) >= 100) {
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("智颅蛊ke2", 0));
					// When the timer fires without enough thoughts, it is still reset and nothing
					// is spent. For example, with 150 thoughts progress rises by 1 and 50 remain,
					// while with 80 the cycle passes with no change.
					if ((((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("智颅蛊念头数量"))) >= 100) {
						{
							final double _tagValue = (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("智颅蛊蛊方进度")) + 1);
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("智颅蛊蛊方进度", _tagValue));
						}
						{
							final double _tagValue = (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("智颅蛊念头数量")) - 100);
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("智颅蛊念头数量", _tagValue));
						}
					}
				}
			}
			// This branch needs liupai_liandao of at least 500 and costs 300 thoughts per progress
			// point, against 100 and 100 in the branch above.
			if ((getItemStackFromItemStackSlot(0, itemstack)).is(ItemTags.create(ResourceLocation.parse("veldenia:canpogufang_wuzhuan")))
					&& ((entity.getData(VeldeniaModVariables.PLAYER_VARIABLES)).liupai_liandao) >= 500) {
				{
					final double _tagValue = (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("智颅蛊ke2")) + 1);
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("智颅蛊ke2", _tagValue));
				}
				if ((((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("智颅蛊ke2"))) >= 100) {
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("智颅蛊ke2", 0));
					if ((((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("智颅蛊念头数量"))) >= 300) {
						{
							final double _tagValue = (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("智颅蛊蛊方进度")) + 1);
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("智颅蛊蛊方进度", _tagValue));
						}
						{
							final double _tagValue = (((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("智颅蛊念头数量")) - 300);
							CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("智颅蛊念头数量", _tagValue));
						}
					}
				}
			}
		}
		BenmingguzhidaoProcedure.execute(world, entity, itemstack);
	}

	/**
	 * Returns a copy of the given slot of the stack's item handler, so the caller can inspect it
	 * without changing the stored item. It returns ItemStack.EMPTY when the stack exposes no
	 * handler.
	 */
	private static ItemStack getItemStackFromItemStackSlot(int slotID, ItemStack itemStack) {
		IItemHandler itemHandler = itemStack.getCapability(Capabilities.ItemHandler.ITEM, null);
		if (itemHandler != null) {
			return itemHandler.getStackInSlot(slotID).copy();
		}
		return ItemStack.EMPTY;
	}
}
