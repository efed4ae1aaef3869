/*
 * On the first call for a stack, sets the boolean custom-data tag "1" and, if the item is a
 * LuoXuanGuQiangItem, stores "shuizuan" under "geckoAnim"; every later call sees the tag set and
 * changes nothing.
 */
package net.veldenia.procedures;

import net.veldenia.item.LuoXuanGuQiangItem;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class LuoXuanGuQiangDangWuPinZaiShouShangShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		if (!(itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("1"))) {
			{
				String _tagName = "1";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			{
				if (itemstack.getItem() instanceof LuoXuanGuQiangItem) {
					CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("geckoAnim", "shuizuan"));
				}
			}
		}
	}
}
