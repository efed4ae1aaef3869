/*
 * Caps the stored count kept in the stack's custom data at 1000000 and writes 1000000 into a
 * second entry, renames the stack to show the count, then passes the same world, entity and stack
 * to BenMingGuYuDaoProcedure.
 */
package net.veldenia.procedures;

import java.text.DecimalFormat;

import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;

public class SanzhuanyuanlaoguWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Only the upper bound is enforced: a stored 1200000 becomes exactly 1000000, while a
		// negative value is left as it is.
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("元老蛊内元石数量") >= 1000000) {
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("元老蛊内元石数量", 1000000));
		}
		// Written on every call, whatever the count is.
		CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("元老蛊内元石数量上限", 1000000));
		// The count replaces the three-asterisk marker, formatted with at most two decimals, so
		// 1234.567 shows as 1234.57 and 1000000 as 1000000.
		itemstack.set(DataComponents.CUSTOM_NAME,
				Component.literal(("\u5143\u8001\u86ca (\u5143\u77f3\u6570\u91cf:***)").replace("***",
						new DecimalFormat("##.##").format((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY)).copyTag().getDouble("元老蛊内元石数量")))));
		BenMingGuYuDaoProcedure.execute(world, entity, itemstack);
	}
}
