/*
 * Beneficial status effect carrying just its category and color, with no behavior of its own.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class XieDongMobEffect extends MobEffect {
	public XieDongMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x66CCFF);
	}
}
