/*
 * Beneficial mob effect carrying only its category and colour; it adds no logic.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class YouyingsuixingMobEffect extends MobEffect {
	public YouyingsuixingMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x505070);
	}
}
