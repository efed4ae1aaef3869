/*
 * Beneficial mob effect with a fixed color and no start or tick hooks.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class HhuifuzhenyuanMobEffect extends MobEffect {
	public HhuifuzhenyuanMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x40C0C0);
	}
}
