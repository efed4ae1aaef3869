/*
 * Beneficial mob effect with a fixed color and no overridden hooks, so it acts only through the
 * base class.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class AnjiantexiaoyaoshuiMobEffect extends MobEffect {
	public AnjiantexiaoyaoshuiMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x66CCFF);
	}
}
