/*
 * Beneficial mob effect with a fixed display color and no overridden behavior of its own.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class LiangXingHuiYingMobEffect extends MobEffect {
	public LiangXingHuiYingMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x505070);
	}
}
