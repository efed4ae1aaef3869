package net.veldenia.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;

public class XingMenMuGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		// A missing key on the stack reads as false, so in that case the stack receives the player's "星门" value.
		if (!itemstack.getOrDefault(DataComponents.CUSTOM_DATA, CustomData.EMPTY).copyTag().getBoolean("星门")) {
			{
				String _tagName = "星门";
				boolean _tagValue = true;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putBoolean(_tagName, _tagValue));
			}
			{
				// This uses the same key as the boolean above, so the double written here replaces
				// it on the stack.
				double _setval = entity.getPersistentData().getDouble("星门");
				String _tagName = "星门";
				double _tagValue = _setval;
				CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putDouble(_tagName, _tagValue));
			}
		}
	}
}
