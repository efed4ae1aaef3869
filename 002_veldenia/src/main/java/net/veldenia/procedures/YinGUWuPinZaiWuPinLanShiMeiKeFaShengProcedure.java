/*
 * Stamps the item's custom data with the entity's persistent-data double under the same key, but
 * only while the item's own value is 0. A missing key reads as 0, so the first call sets the stamp
 * and a nonzero stamp is never overwritten.
 */
package net.veldenia.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class YinGUWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		if (itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getDouble("\u9634\u9633\u8f6c\u8eab\u86ca") == 0) {
			{
				String _tagName = "\u9634\u9633\u8f6c\u8eab\u86ca";
				double _tagValue = entity.getPersistentData().getDouble("\u9634\u9633\u8f6c\u8eab\u86ca");
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
			}
		}
	}
}
