/*
 * Writes two string entries, under the keys "zz" and "zzz", into the stack's custom data, then
 * passes world, entity and stack on to BenmingguliandaoProcedure.
 */
package net.veldenia.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;

public class NilianGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {

	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		// A null entity ends the call before any tag is written.
		if (entity == null)
			return;
		{
			String _tagName = "zz";
			String _tagValue = ("veldenia:z4");
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
		}
		{
			String _tagName = "zzz";
			String _tagValue = ("veldenia:z5");
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString(_tagName, _tagValue));
		}
		// The tags are written first, so the called procedure already sees both entries.
		BenmingguliandaoProcedure.execute(world, entity, itemstack);
	}
}
