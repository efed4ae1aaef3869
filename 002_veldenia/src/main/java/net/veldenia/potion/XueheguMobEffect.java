/*
 * Beneficial effect that forwards every active tick to XueheguXiaoGuoChiXuShiMeiKeFaShengProcedure
 * with the entity's level, position and the entity.
 */
package net.veldenia.potion;

import net.veldenia.procedures.XueheguXiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class XueheguMobEffect extends MobEffect {
	public XueheguMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xB01010);
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		// Unconditional true means no tick interval, so the procedure runs once per game tick.
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		XueheguXiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity);
		return super.applyEffectTick(entity, amplifier);
	}
}
