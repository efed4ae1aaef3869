/*
 * Beneficial mob effect with just a category and colour, nothing more.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ZhiZhuangGu1MobEffect extends MobEffect {
	public ZhiZhuangGu1MobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x8F6B3A);
	}
}
