/*
 * Beneficial mob effect sharing its colour value with YehuoMobEffect, with no behaviour.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ZhuHuoMobEffect extends MobEffect {
	public ZhuHuoMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xFF6A00);
	}
}
