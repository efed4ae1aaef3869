/*
 * Beneficial mob effect that runs HeiZongGu1XiaoGuoChiXuShiMeiKeFaShengProcedure every tick with
 * the level, the entity's coordinates, the entity and an empty item stack.
 */
package net.veldenia.potion;

import net.veldenia.procedures.HeiZongGu1XiaoGuoChiXuShiMeiKeFaShengProcedure;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public class HeiZongGu1MobEffect extends MobEffect {
	public HeiZongGu1MobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x8F6B3A);
	}

	/**
	 * Returning true for any duration makes the tick procedure run on every tick.
	 */
	@Override
	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return true;
	}

	/**
	 * No item is tied to the effect, so ItemStack.EMPTY fills the procedure's item parameter; the
	 * amplifier is dropped and the base result decides whether the effect stays.
	 */
	@Override
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		HeiZongGu1XiaoGuoChiXuShiMeiKeFaShengProcedure.execute(entity.level(), entity.getX(), entity.getY(), entity.getZ(), entity, ItemStack.EMPTY);
		return super.applyEffectTick(entity, amplifier);
	}
}
