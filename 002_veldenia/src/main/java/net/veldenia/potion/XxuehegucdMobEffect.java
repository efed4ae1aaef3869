/*
 * A harmful mob effect, defined only by category and colour, with no behaviour.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class XxuehegucdMobEffect extends MobEffect {
	public XxuehegucdMobEffect() {
		super(MobEffectCategory.HARMFUL, 0xB01010);
	}
}
