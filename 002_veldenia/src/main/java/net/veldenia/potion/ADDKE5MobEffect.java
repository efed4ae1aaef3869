/*
 * Beneficial mob effect with a fixed color; all behavior comes from the base MobEffect class.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ADDKE5MobEffect extends MobEffect {
	public ADDKE5MobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x66CCFF);
	}
}
