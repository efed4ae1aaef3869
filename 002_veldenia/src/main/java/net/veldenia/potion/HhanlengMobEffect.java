/*
 * Harmful mob effect with a fixed color; all behavior comes from the base class.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class HhanlengMobEffect extends MobEffect {
	public HhanlengMobEffect() {
		super(MobEffectCategory.HARMFUL, 0xA0C8E8);
	}
}
