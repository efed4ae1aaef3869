/*
 * Beneficial mob effect that hands the entity to
 * GuiShiBaoMingYinXiaoGuoChiXuShiMeiKeFaShengProcedure on every tick while active.
 */
package net.veldenia.potion;

import net.veldenia.procedures.GuiShiBaoMingYinXiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class GuiShiBaoMingYinMobEffect extends MobEffect {
	public GuiShiBaoMingYinMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x7F7F7F);
	}

	/**
	 * Always true, so the tick hook fires each tick for the whole duration.
	 */
	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return true;
	}

	/**
	 * Only the entity is passed; the amplifier is dropped, so every level behaves the same. The
	 * base result decides whether the effect stays.
	 */
	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		GuiShiBaoMingYinXiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity);
		return super.applyEffectTick(entity, amplifier);
	}
}
