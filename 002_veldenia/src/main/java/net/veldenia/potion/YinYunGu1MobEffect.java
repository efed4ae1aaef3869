/*
 * Beneficial mob effect holding just a category and colour value.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class YinYunGu1MobEffect extends MobEffect {
	public YinYunGu1MobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xE0F0E0);
	}
}
