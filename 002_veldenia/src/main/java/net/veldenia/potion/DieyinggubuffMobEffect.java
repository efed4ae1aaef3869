/*
 * Beneficial mob effect with its own color and only base class behavior.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class DieyinggubuffMobEffect extends MobEffect {
	public DieyinggubuffMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x505070);
	}
}
