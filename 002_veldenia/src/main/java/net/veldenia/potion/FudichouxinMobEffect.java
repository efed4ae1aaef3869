/*
 * Beneficial mob effect with a fixed color and no overridden hooks.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class FudichouxinMobEffect extends MobEffect {
	public FudichouxinMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x66CCFF);
	}
}
