/*
 * Counts calls in a persistent counter on the entity, which reads 0 when unset. Every 20th call
 * deals 2000 fire damage.
 */
package net.veldenia.procedures;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class RongCai1XiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().putDouble("熔裁ke", (entity.getPersistentData().getDouble("熔裁ke") + 1));
		if (entity.getPersistentData().getDouble("熔裁ke") >= 20) {
			entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.ON_FIRE)), 2000);
			// Resetting to 0 lets the hit repeat every 20 calls.
			entity.getPersistentData().putDouble("熔裁ke", 0);
		}
	}
}
