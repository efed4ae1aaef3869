/*
 * Beneficial mob effect with a fixed color; it overrides no start or tick hooks.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class FeigudunyaoshuiMobEffect extends MobEffect {
	public FeigudunyaoshuiMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x4E9331);
	}
}
