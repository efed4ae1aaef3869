/*
 * Skips a null entity and otherwise only delegates to BenMingGu2Procedure. It makes no enchantment
 * check, variable change or gc tag.
 */
package net.veldenia.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class BenminggutiandaoProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		BenMingGu2Procedure.execute(world, entity, itemstack);
	}
}
