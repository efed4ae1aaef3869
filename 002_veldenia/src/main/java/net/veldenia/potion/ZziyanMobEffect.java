/*
 * Beneficial mob effect sharing its colour value with ZiyanMobEffect; nothing runs.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ZziyanMobEffect extends MobEffect {
	public ZziyanMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xFF8C1A);
	}
}
