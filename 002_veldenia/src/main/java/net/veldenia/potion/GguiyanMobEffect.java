/*
 * Beneficial mob effect with its own color and no custom hooks.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class GguiyanMobEffect extends MobEffect {
	public GguiyanMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xFF8C1A);
	}
}
