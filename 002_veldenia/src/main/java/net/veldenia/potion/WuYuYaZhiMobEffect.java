/*
 * Harmful status effect that only sets its category and color and overrides nothing from
 * MobEffect.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class WuYuYaZhiMobEffect extends MobEffect {
	public WuYuYaZhiMobEffect() {
		super(MobEffectCategory.HARMFUL, 0xE0F0E0);
	}
}
