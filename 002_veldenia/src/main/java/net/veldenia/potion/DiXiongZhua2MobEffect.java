/*
 * Beneficial mob effect with a fixed color and no overridden hooks.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class DiXiongZhua2MobEffect extends MobEffect {
	public DiXiongZhua2MobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x66CCFF);
	}
}
