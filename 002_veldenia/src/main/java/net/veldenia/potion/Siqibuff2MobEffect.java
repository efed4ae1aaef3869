/*
 * Beneficial status effect that only sets its category and color, with no tick logic or modifiers.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class Siqibuff2MobEffect extends MobEffect {
	public Siqibuff2MobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x90E0A0);
	}
}
