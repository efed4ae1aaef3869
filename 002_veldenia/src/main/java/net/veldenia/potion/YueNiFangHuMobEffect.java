/*
 * Beneficial mob effect with only category and colour, and no behaviour.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class YueNiFangHuMobEffect extends MobEffect {
	public YueNiFangHuMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xE0F0E0);
	}
}
