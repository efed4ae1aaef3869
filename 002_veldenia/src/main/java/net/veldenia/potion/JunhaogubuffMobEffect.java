/*
 * Beneficial mob effect with a fixed display color and no behavior of its own.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class JunhaogubuffMobEffect extends MobEffect {
	public JunhaogubuffMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x8F6B3A);
	}
}
