/*
 * Beneficial mob effect with category and colour only, and nothing else.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class YouMobEffect extends MobEffect {
	public YouMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x66CCFF);
	}
}
