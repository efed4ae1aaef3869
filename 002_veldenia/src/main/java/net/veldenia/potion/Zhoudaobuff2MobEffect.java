/*
 * Beneficial mob effect with only category and colour, and no behaviour.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class Zhoudaobuff2MobEffect extends MobEffect {
	public Zhoudaobuff2MobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xC0A0FF);
	}
}
