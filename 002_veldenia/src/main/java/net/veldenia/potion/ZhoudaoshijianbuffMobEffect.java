/*
 * Beneficial mob effect with only category and colour; it adds no logic.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ZhoudaoshijianbuffMobEffect extends MobEffect {
	public ZhoudaoshijianbuffMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xC0A0FF);
	}
}
