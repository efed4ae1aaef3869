/*
 * Beneficial mob effect with a fixed display color and no overridden behavior of its own.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class LingGuangYiShanMobEffect extends MobEffect {
	public LingGuangYiShanMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xFFF5B0);
	}
}
