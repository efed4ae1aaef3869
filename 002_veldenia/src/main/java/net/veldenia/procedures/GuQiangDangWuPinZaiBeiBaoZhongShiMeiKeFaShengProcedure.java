/*
 * Runs its body once per item stack: the first call sets the custom-data boolean "1" so later
 * calls skip, and a GuQiangItem also gets its "geckoAnim" tag set to "guqiang".
 */
package net.veldenia.procedures;

import net.veldenia.item.GuQiangItem;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class GuQiangDangWuPinZaiBeiBaoZhongShiMeiKeFaShengProcedure {
	public static void execute(ItemStack itemstack) {
		if ((itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag()).getBoolean("1") == false) {
			CustomData.update(DataComponents.CUSTOM_DATA, (itemstack), tag -> tag.putBoolean("1", true));
			if ((itemstack.getItem() instanceof GuQiangItem)) {
				CustomData.update(DataComponents.CUSTOM_DATA, (itemstack), tag -> tag.putString("geckoAnim", "guqiang"));
			}
		}
	}
}
