/*
 * Beneficial mob effect with only category and colour, and no logic.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ZouXueMobEffect extends MobEffect {
	public ZouXueMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xB01010);
	}
}
