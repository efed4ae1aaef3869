/*
 * Beneficial status effect defined only by its category and color, with no logic of its own.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ShengqibuffMobEffect extends MobEffect {
	public ShengqibuffMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x90E0A0);
	}
}
