/*
 * A beneficial effect that calls XiulianjingjieXiaoGuoChiXuShiMeiKeFaShengProcedure on every
 * active tick, handing it the entity's level, its x, y, z position and the entity.
 */
package net.veldenia.potion;

import net.veldenia.procedures.XiulianjingjieXiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class XiulianjingjieMobEffect extends MobEffect {
	public XiulianjingjieMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xFFD700);
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		// True for any duration, so the tick runs every game tick instead of at intervals.
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		XiulianjingjieXiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity);
		return super.applyEffectTick(entity, amplifier);
	}
}
