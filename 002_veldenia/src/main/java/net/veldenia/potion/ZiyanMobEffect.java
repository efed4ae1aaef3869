/*
 * Beneficial mob effect holding category and colour only; nothing else runs.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ZiyanMobEffect extends MobEffect {
	public ZiyanMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xFF8C1A);
	}
}
