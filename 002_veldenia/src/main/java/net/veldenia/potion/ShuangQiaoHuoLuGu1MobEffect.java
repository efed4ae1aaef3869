/*
 * Beneficial status effect that sets just its category and display color, with no hooks or
 * attribute changes.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ShuangQiaoHuoLuGu1MobEffect extends MobEffect {
	public ShuangQiaoHuoLuGu1MobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xC8F0FF);
	}
}
