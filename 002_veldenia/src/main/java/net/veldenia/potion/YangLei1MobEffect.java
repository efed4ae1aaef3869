/*
 * Beneficial mob effect sharing its colour value with YangLei2MobEffect; it has no behaviour.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class YangLei1MobEffect extends MobEffect {
	public YangLei1MobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xFF8C1A);
	}
}
