/*
 * Beneficial effect that calls ZangFuRunXue6XiaoGuoChiXuShiMeiKeFaShengProcedure every tick,
 * passing the entity's level and the entity but no coordinates.
 */
package net.veldenia.potion;

import net.veldenia.procedures.ZangFuRunXue6XiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class ZangFuRunXue6MobEffect extends MobEffect {
	public ZangFuRunXue6MobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xB01010);
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		// True for any duration, so this applies on each game tick.
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		ZangFuRunXue6XiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity.level(), entity);
		return super.applyEffectTick(entity, amplifier);
	}
}
