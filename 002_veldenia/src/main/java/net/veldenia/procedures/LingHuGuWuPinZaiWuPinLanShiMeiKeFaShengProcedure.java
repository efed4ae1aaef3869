/*
 * Passes the world, entity and item stack unchanged to BenminggubianhuadaoProcedure, and does
 * nothing when the entity is null.
 */
package net.veldenia.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LevelAccessor;

public class LingHuGuWuPinZaiWuPinLanShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
		if (entity == null)
			return;
		BenminggubianhuadaoProcedure.execute(world, entity, itemstack);
	}
}
