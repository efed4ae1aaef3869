/*
 * A beneficial effect that asks to tick every tick and each time calls
 * XuanLiuHujingJie6XiaoGuoChiXuShiMeiKeFaShengProcedure with the level, position and entity.
 */
package net.veldenia.potion;

import net.veldenia.procedures.XuanLiuHujingJie6XiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class XuanLiuHujingJie6MobEffect extends MobEffect {
	public XuanLiuHujingJie6MobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xFFD700);
	}

	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return true;
	}

	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		XuanLiuHujingJie6XiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity);
		// The base method's result is returned, and a false result would make the game remove the
		// effect.
		return super.applyEffectTick(entity, amplifier);
	}
}
