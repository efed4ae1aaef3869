/*
 * Beneficial mob effect with a fixed color; no start or tick behavior.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class FuhuoMobEffect extends MobEffect {
	public FuhuoMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xFF6A00);
	}
}
