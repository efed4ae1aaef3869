/*
 * Beneficial mob effect with category and colour only; nothing runs.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class YIMobEffect extends MobEffect {
	public YIMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x66CCFF);
	}
}
