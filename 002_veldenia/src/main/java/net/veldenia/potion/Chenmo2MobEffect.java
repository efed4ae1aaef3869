/*
 * Harmful mob effect sharing its color with the sibling harmful effects; no hooks.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class Chenmo2MobEffect extends MobEffect {
	public Chenmo2MobEffect() {
		super(MobEffectCategory.HARMFUL, 0x5A2D82);
	}
}
