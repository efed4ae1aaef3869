/*
 * Beneficial mob effect with no ticking and no attribute modifiers, just category and colour.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class XuezhanMobEffect extends MobEffect {
	public XuezhanMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xB01010);
	}
}
