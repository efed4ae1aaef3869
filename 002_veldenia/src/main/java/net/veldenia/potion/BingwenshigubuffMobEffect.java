/*
 * Beneficial mob effect with a fixed color; no start or tick hook is defined.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class BingwenshigubuffMobEffect extends MobEffect {
	public BingwenshigubuffMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x9AD9FF);
	}
}
