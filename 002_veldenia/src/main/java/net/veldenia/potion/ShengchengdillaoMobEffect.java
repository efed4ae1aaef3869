/*
 * Beneficial status effect that declares only its category and display color, without any hooks or
 * modifiers.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ShengchengdillaoMobEffect extends MobEffect {
	public ShengchengdillaoMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x66CCFF);
	}
}
