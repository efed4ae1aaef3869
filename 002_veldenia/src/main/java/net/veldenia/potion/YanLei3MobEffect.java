/*
 * Beneficial mob effect; only its category and colour are given.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class YanLei3MobEffect extends MobEffect {
	public YanLei3MobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xFF8C1A);
	}
}
