/*
 * Beneficial mob effect carrying category and colour only, with nothing else.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class YueyingbuffMobEffect extends MobEffect {
	public YueyingbuffMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x505070);
	}
}
