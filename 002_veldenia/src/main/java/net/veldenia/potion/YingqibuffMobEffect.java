/*
 * Beneficial mob effect with category and colour only; it runs no code.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class YingqibuffMobEffect extends MobEffect {
	public YingqibuffMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x505070);
	}
}
