/*
 * Beneficial status effect defined only by its category and color, with no per-tick work or
 * modifiers.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ShilongqunjiabufMobEffect extends MobEffect {
	public ShilongqunjiabufMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x7F7F7F);
	}
}
