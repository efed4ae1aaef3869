/*
 * Beneficial mob effect with a fixed display color and no overridden behavior of its own.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class JjinfengsongshuangbuffMobEffect extends MobEffect {
	public JjinfengsongshuangbuffMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xC8F0FF);
	}
}
