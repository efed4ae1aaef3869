/*
 * Beneficial mob effect; only its category and colour are set, and nothing runs.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class Xuanwuzhongqu2MobEffect extends MobEffect {
	public Xuanwuzhongqu2MobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x66CCFF);
	}
}
