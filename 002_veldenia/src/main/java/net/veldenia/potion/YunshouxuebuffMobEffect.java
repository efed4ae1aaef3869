/*
 * Beneficial mob effect with category and colour only; nothing runs.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class YunshouxuebuffMobEffect extends MobEffect {
	public YunshouxuebuffMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xB01010);
	}
}
