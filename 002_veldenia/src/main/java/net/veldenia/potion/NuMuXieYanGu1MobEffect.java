/*
 * Beneficial mob effect with a fixed display color and no behavior of its own.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class NuMuXieYanGu1MobEffect extends MobEffect {
	public NuMuXieYanGu1MobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xFF8C1A);
	}
}
