/*
 * A beneficial mob effect with category and colour and no behaviour.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class YicuerjiuMobEffect extends MobEffect {
	public YicuerjiuMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x66CCFF);
	}
}
