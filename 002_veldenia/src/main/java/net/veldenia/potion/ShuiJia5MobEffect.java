/*
 * Beneficial status effect defined just by its category and color, without overridden hooks.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ShuiJia5MobEffect extends MobEffect {
	public ShuiJia5MobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x3F76E4);
	}
}
