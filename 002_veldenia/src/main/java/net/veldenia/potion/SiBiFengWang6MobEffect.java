/*
 * Beneficial status effect with only a category and display color and no overridden hooks.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class SiBiFengWang6MobEffect extends MobEffect {
	public SiBiFengWang6MobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xB0F0C0);
	}
}
