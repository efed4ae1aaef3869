/*
 * Beneficial status effect defined only by its category and display color, leaving hooks at their
 * defaults.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class WeilizengjiaMobEffect extends MobEffect {
	public WeilizengjiaMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x66CCFF);
	}
}
