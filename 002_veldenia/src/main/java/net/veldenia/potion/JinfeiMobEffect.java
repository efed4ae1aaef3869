/*
 * Beneficial mob effect with a fixed display color and no behavior of its own.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class JinfeiMobEffect extends MobEffect {
	public JinfeiMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xFFD700);
	}
}
