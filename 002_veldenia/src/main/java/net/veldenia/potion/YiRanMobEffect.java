/*
 * Beneficial mob effect with category and colour only, and no tick or modifiers.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class YiRanMobEffect extends MobEffect {
	public YiRanMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x66CCFF);
	}
}
