/*
 * Counts calls per entity in its persistent data and applies slowness at amplifier 2 for 20 ticks
 * on each server-side call. Every 20th call deals 5 generic damage.
 */
package net.veldenia.procedures;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class XieWang1XiaoGuoChiXuShiMeiKeFaShengProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		entity.getPersistentData().putDouble("血网buff", (entity.getPersistentData().getDouble("血网buff") + 1));
		if (entity instanceof LivingEntity _entity && !_entity.level().isClientSide())
			_entity.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 20, 2, false, false));
		// Starting from 0, the 20th call raises the counter to 20, resets it to 0 and deals
		// damage. The 40th call does the same again.
		if (entity.getPersistentData().getDouble("血网buff") >= 20) {
			entity.getPersistentData().putDouble("血网buff", 0);
			entity.hurt(new DamageSource(world.holderOrThrow(DamageTypes.GENERIC)), (float) 5.0);
		}
	}
}
