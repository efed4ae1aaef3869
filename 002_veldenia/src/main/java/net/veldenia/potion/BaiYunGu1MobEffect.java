/*
 * Beneficial mob effect with its own color and no custom start or tick logic.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class BaiYunGu1MobEffect extends MobEffect {
	public BaiYunGu1MobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xE0F0E0);
	}
}
