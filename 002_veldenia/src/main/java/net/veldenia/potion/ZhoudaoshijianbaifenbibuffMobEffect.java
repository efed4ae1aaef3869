/*
 * Beneficial mob effect sharing its colour value with the other Zhoudao effects; nothing runs.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ZhoudaoshijianbaifenbibuffMobEffect extends MobEffect {
	public ZhoudaoshijianbaifenbibuffMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xC0A0FF);
	}
}
