/*
 * Beneficial mob effect with category and colour only, and no behaviour.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ZxuezouMobEffect extends MobEffect {
	public ZxuezouMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xB01010);
	}
}
