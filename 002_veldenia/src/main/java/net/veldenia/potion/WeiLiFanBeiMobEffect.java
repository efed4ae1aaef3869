/*
 * Beneficial status effect with only a category and color and no behavior of its own.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class WeiLiFanBeiMobEffect extends MobEffect {
	public WeiLiFanBeiMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x66CCFF);
	}
}
