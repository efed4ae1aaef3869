/*
 * Beneficial mob effect with a fixed color; no start or tick hooks.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class DaligubuffMobEffect extends MobEffect {
	public DaligubuffMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x8F6B3A);
	}
}
