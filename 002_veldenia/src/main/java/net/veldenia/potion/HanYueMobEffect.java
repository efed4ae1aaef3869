/*
 * Beneficial mob effect with a fixed color; no custom hooks.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class HanYueMobEffect extends MobEffect {
	public HanYueMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xA0C8E8);
	}
}
