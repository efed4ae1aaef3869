/*
 * Beneficial mob effect with a fixed display color and no behavior.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class KuMobEffect extends MobEffect {
	public KuMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x66CCFF);
	}
}
