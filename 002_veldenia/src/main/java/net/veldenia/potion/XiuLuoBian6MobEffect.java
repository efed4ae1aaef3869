/*
 * Plain beneficial mob effect: category and colour only, with no tick or attribute logic.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class XiuLuoBian6MobEffect extends MobEffect {
	public XiuLuoBian6MobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x66CCFF);
	}
}
