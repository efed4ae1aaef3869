/*
 * A beneficial mob effect carrying only a category and colour value.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class XueyigubuffMobEffect extends MobEffect {
	public XueyigubuffMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xB01010);
	}
}
