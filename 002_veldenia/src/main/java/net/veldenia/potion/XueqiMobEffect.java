/*
 * Beneficial mob effect with category and colour set, and nothing else.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class XueqiMobEffect extends MobEffect {
	public XueqiMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xB01010);
	}
}
