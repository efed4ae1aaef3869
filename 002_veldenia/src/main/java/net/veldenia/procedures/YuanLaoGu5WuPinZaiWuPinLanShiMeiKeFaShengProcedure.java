/*
 * Caps a stack's stored stone count at 100000000, always writes 100000000 as its capacity, and
 * renames the stack with the count inserted into its title. It then passes the same arguments on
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

public class YuanLaoGu5WuPinZaiWuPinLanShiMeiKeFaShengProcedure {


	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// Clamp the stored amount to the capacity
		if (((itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量")) >= 100000000) {
			{
				double _setval = 100000000;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("元老蛊内元石数量", _setval));
			}
		}
		{
			double _setval = 100000000;
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble("元老蛊内元石数量上限", _setval));
		}
		(itemstack).set(DataComponents.CUSTOM_NAME, Component.literal("\u5143\u8001\u86CA (\u5143\u77F3\u6570\u91CF:***)".replace("***",
				new DecimalFormat("##.##").format((itemstack).getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("元老蛊内元石数量")))));
		BenMingGuYuDaoProcedure.execute(world, entity, itemstack);
	}
}
