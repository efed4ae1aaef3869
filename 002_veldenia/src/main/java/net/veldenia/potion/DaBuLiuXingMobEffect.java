/*
 * Beneficial mob effect with a fixed color and no custom behavior.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class DaBuLiuXingMobEffect extends MobEffect {
	public DaBuLiuXingMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x66CCFF);
	}
}
