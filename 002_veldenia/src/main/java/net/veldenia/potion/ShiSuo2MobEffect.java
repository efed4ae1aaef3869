/*
 * Harmful status effect that has only a category and color, with no tick logic or attribute
 * changes.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ShiSuo2MobEffect extends MobEffect {
	public ShiSuo2MobEffect() {
		super(MobEffectCategory.HARMFUL, 0x7F7F7F);
	}
}
