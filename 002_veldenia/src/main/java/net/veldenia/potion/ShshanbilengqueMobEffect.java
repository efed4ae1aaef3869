/*
 * Harmful status effect that only declares its category and color and overrides nothing.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ShshanbilengqueMobEffect extends MobEffect {
	public ShshanbilengqueMobEffect() {
		super(MobEffectCategory.HARMFUL, 0xA0C8E8);
	}
}
