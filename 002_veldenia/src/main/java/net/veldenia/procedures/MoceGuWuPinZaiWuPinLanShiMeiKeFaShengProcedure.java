/*
 * Writes two string entries under the keys zz and zzz into the stack's custom data component, then
 * passes the same world, entity and stack to BenmingguliandaoProcedure.
 */
package net.veldenia.procedures;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.LevelAccessor;

public class MoceGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		// A null entity skips both writes and the call.
		if (entity == null)
			return;
		{
			String _setval = "veldenia:z3";
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("zz", _setval));
		}
		{
			String _setval = "veldenia:z4";
			CustomData.update(DataComponents.CUSTOM_DATA, itemstack, tag -> tag.putString("zzz", _setval));
		}
		// Runs after both writes, so the called procedure sees the updated custom data.
		BenmingguliandaoProcedure.execute(world, entity, itemstack);
	}
}
