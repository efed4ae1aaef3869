/*
 * Beneficial mob effect with a fixed color and no start or tick logic.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class Guangzha2MobEffect extends MobEffect {
	public Guangzha2MobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xFFF5B0);
	}
}
