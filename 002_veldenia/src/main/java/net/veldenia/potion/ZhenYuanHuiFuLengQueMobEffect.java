/*
 * Harmful mob effect sharing its colour value with ZhenyuanhuifuMobEffect; no behaviour.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ZhenYuanHuiFuLengQueMobEffect extends MobEffect {
	public ZhenYuanHuiFuLengQueMobEffect() {
		super(MobEffectCategory.HARMFUL, 0x40C0C0);
	}
}
