/*
 * Beneficial status effect carrying only its category and color, with no tick logic or modifiers.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class Tieshou3MobEffect extends MobEffect {
	public Tieshou3MobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x8C8C8C);
	}
}
