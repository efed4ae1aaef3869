/*
 * Beneficial mob effect with a fixed display color and no behavior of its own.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class QiangQu1MobEffect extends MobEffect {
	public QiangQu1MobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x90E0A0);
	}
}
