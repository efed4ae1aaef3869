/*
 * Writes two string entries into the given item stack's custom data, "zz" set to "veldenia:z1" and
 * "zzz" set to "veldenia:z2", then passes the same world, entity and stack on to
 * BenmingguliandaoProcedure. A null entity ends the call before the stack is touched.
 */
package net.veldenia.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;

public class FanranGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		{
			String _tagName = "zz";
			String _tagValue = ("veldenia:z1");
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("zz", _tagValue));
		}
		{
			String _tagName = "zzz";
			String _tagValue = ("veldenia:z2");
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("zzz", _tagValue));
		}
		BenmingguliandaoProcedure.execute(world, entity, itemstack);
	}
}
