/*
 * Beneficial status effect with a color and category only, adding no per-tick work or modifiers.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ShuijiMobEffect extends MobEffect {
	public ShuijiMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x3F76E4);
	}
}
