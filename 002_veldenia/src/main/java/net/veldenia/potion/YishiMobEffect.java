/*
 * Beneficial mob effect with a category and colour and no other behaviour.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class YishiMobEffect extends MobEffect {
	public YishiMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x7F7F7F);
	}
}
