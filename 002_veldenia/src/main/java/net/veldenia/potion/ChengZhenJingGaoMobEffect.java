/*
 * Beneficial mob effect with a fixed color and no overridden hooks.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ChengZhenJingGaoMobEffect extends MobEffect {
	public ChengZhenJingGaoMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xFFD700);
	}
}
