/*
 * Harmful mob effect with a fixed color and no custom start or tick logic.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ChenmoMobEffect extends MobEffect {
	public ChenmoMobEffect() {
		super(MobEffectCategory.HARMFUL, 0x5A2D82);
	}
}
