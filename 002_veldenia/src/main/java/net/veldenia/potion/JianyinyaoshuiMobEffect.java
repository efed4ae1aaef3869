/*
 * Beneficial mob effect that, on every tick while active, passes the entity's level and current
 * coordinates to a procedure, but not the entity itself.
 */
package net.veldenia.potion;

import net.veldenia.procedures.JianyinyaoshuiXiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class JianyinyaoshuiMobEffect extends MobEffect {
	public JianyinyaoshuiMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x66CCFF);
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		// Always true, so the procedure fires every tick whatever the duration or amplifier.
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		// Only a position is passed, so the procedure works at that spot without a reference to
		// the entity.
		JianyinyaoshuiXiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ());
		return super.applyEffectTick(entity, amplifier);
	}
}
