/*
 * Limits the stored "元老蛊内元石数量" count on the stack to 10000 and records 10000 as its limit. It then
 * renames the stack to show the count and hands the stack to BenMingGuYuDaoProcedure.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;

public class YuanLaoGu1WuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Any value above the cap is clamped down. For example, 12345 becomes 10000, while 9999 is
		// left untouched. A missing tag reads as 0 and is not written.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量")) >= 10000) {
			{
				String _tagName = "元老蛊内元石数量";
				double _tagValue = 10000;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
			}
		}
		{
			// The limit tag is written on every call, whatever its earlier value.
			String _tagName = "元老蛊内元石数量上限";
			double _tagValue = 10000;
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
		}
		// "##.##" keeps at most two decimals and drops trailing zeros. A count of 3 shows as "3"
		// and 2.5 shows as "2.5".
		itemstack.set(DataComponents.CUSTOM_NAME, Component.literal(("元老蛊 (元石数量:***)").replace("***", new DecimalFormat("##.##")
				.format(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量")))));
		BenMingGuYuDaoProcedure.execute(world, entity, itemstack);
	}
}
