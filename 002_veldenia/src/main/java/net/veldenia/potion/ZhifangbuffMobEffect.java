/*
 * Beneficial mob effect with category and colour and no tick or modifiers.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ZhifangbuffMobEffect extends MobEffect {
	public ZhifangbuffMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x66CCFF);
	}
}
