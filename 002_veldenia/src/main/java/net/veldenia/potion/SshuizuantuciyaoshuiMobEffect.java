/*
 * Beneficial status effect that declares only its category and display color and nothing else.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class SshuizuantuciyaoshuiMobEffect extends MobEffect {
	public SshuizuantuciyaoshuiMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x3F76E4);
	}
}
