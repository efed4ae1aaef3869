/*
 * Beneficial mob effect with a fixed display color and no behavior of its own.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class KeyugubuffMobEffect extends MobEffect {
	public KeyugubuffMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xE0F0E0);
	}
}
