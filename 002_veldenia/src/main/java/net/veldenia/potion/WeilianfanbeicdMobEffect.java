/*
 * Harmful status effect that declares just its category and color, with no hooks or modifiers.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class WeilianfanbeicdMobEffect extends MobEffect {
	public WeilianfanbeicdMobEffect() {
		super(MobEffectCategory.HARMFUL, 0x5A2D82);
	}
}
