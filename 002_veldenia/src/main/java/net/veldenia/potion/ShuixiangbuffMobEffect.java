/*
 * Beneficial status effect defined solely by its category and color, with no logic of its own.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ShuixiangbuffMobEffect extends MobEffect {
	public ShuixiangbuffMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x3F76E4);
	}
}
