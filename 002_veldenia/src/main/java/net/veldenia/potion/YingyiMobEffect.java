/*
 * Beneficial effect that each tick calls YingyangguyaoshuixiaoguiProcedure, a procedure not named
 * after this effect, with level, position and entity.
 */
package net.veldenia.potion;

import net.veldenia.procedures.YingyangguyaoshuixiaoguiProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class YingyiMobEffect extends MobEffect {
	public YingyiMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x505070);
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		// Always true, so the tick fires every game tick and not on a schedule.
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		YingyangguyaoshuixiaoguiProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity);
		return super.applyEffectTick(entity, amplifier);
	}
}
