/*
 * Returns a fixed text for an item stack whose custom-data number under a fixed tag equals 1, and
 * an empty string otherwise.
 */
package net.veldenia.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class RenWuLingPai1Procedure {
	public static String execute(ItemStack itemstack) {
		// An absent tag reads as 0 through getDouble, which leads to the empty-string result.
		if (new Object() {
			public double getValue(ItemStack itemstack, String tag) {
				CompoundTag nbt = itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag();
				return nbt.getDouble(tag);
			}
		}.getValue(itemstack, "\u4EFB\u52A1") == 1) {
			return "\u4EFB\u52A1\u5185\u5BB9\uFF1A\u524D\u5F80\u4EFB\u610F\u57CE\u95E8\u7AD9\u5C97\u4E94\u5206\u949F\uFF08\u53F3\u952E\u67E5\u770B\u8FDB\u5EA6\uFF09";
		}
		return "";
	}
}
