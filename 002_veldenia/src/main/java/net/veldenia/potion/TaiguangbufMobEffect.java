/*
 * Beneficial status effect with only a category and color, adding no per-tick logic or modifiers.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class TaiguangbufMobEffect extends MobEffect {
	public TaiguangbufMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xFFF5B0);
	}
}
