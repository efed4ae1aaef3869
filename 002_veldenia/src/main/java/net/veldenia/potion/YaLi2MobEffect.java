/*
 * Harmful mob effect with a colour value and no tick or attribute logic.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class YaLi2MobEffect extends MobEffect {
	public YaLi2MobEffect() {
		super(MobEffectCategory.HARMFUL, 0x5A2D82);
	}
}
