/*
 * Beneficial mob effect with a fixed display color and no overridden behavior of its own.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ManLiTianNiuGu1MobEffect extends MobEffect {
	public ManLiTianNiuGu1MobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x8F6B3A);
	}
}
