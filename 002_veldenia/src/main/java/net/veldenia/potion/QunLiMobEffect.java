/*
 * Beneficial status effect with a color and category only; it neither ticks nor changes any
 * attribute.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class QunLiMobEffect extends MobEffect {
	public QunLiMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x66CCFF);
	}
}
