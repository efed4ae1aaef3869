/*
 * Beneficial mob effect that has only a category and colour value.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class YueNiFangHu1MobEffect extends MobEffect {
	public YueNiFangHu1MobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xE0F0E0);
	}
}
