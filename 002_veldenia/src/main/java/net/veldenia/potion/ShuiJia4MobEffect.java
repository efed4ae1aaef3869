/*
 * Beneficial status effect with a category and color only; it has no tick logic or modifiers.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ShuiJia4MobEffect extends MobEffect {
	public ShuiJia4MobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x3F76E4);
	}
}
