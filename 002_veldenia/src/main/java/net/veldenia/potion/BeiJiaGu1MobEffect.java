/*
 * Beneficial mob effect with a fixed color and only base class behavior.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class BeiJiaGu1MobEffect extends MobEffect {
	public BeiJiaGu1MobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x8F6B3A);
	}
}
