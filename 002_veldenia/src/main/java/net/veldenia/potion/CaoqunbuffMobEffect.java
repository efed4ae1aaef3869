/*
 * Beneficial mob effect with a fixed color; behavior comes only from the base class.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class CaoqunbuffMobEffect extends MobEffect {
	public CaoqunbuffMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x66CCFF);
	}
}
