/*
 * Beneficial effect that passes only the entity to XuekuangXiaoGuoChiXuShiMeiKeFaShengProcedure on
 * every tick while active.
 */
package net.veldenia.potion;

import net.veldenia.procedures.XuekuangXiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class XuekuangMobEffect extends MobEffect {
	public XuekuangMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xB01010);
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		// Only the entity is passed, so the procedure gets no level or coordinates from here.
		XuekuangXiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity);
		return super.applyEffectTick(entity, amplifier);
	}
}
