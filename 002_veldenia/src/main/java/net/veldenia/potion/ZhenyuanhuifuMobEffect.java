/*
 * Beneficial mob effect with category and colour only, and no logic.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ZhenyuanhuifuMobEffect extends MobEffect {
	public ZhenyuanhuifuMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x40C0C0);
	}
}
