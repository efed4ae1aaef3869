/*
 * Beneficial mob effect with a fixed color; no custom start or tick logic.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class DongchabuffMobEffect extends MobEffect {
	public DongchabuffMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x66CCFF);
	}
}
