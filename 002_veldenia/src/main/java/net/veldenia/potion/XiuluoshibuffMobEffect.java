/*
 * Beneficial mob effect with a colour value and no behaviour of its own.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class XiuluoshibuffMobEffect extends MobEffect {
	public XiuluoshibuffMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x7F7F7F);
	}
}
