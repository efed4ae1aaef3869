/*
 * Beneficial effect that runs XueMuXiaoGuoChiXuShiMeiKeFaShengProcedure each tick with the
 * holder's level, coordinates and the holder itself.
 */
package net.veldenia.potion;

import net.veldenia.procedures.XueMuXiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class XueMuMobEffect extends MobEffect {
	public XueMuMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xB01010);
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		// Always true, so applyEffectTick fires on every tick the effect is active.
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		XueMuXiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity);
		return super.applyEffectTick(entity, amplifier);
	}
}
