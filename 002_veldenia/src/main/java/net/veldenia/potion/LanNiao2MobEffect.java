/*
 * Beneficial mob effect with a fixed display color and no behavior of its own.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class LanNiao2MobEffect extends MobEffect {
	public LanNiao2MobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x66CCFF);
	}
}
