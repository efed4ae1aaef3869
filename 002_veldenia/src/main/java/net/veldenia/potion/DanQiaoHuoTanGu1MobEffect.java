/*
 * Beneficial mob effect with its own color and only base class behavior.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class DanQiaoHuoTanGu1MobEffect extends MobEffect {
	public DanQiaoHuoTanGu1MobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xFF6A00);
	}
}
