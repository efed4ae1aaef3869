/*
 * Beneficial mob effect defined only by category and colour, with nothing of its own.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class YanzhouguyaoshuiMobEffect extends MobEffect {
	public YanzhouguyaoshuiMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xC0A0FF);
	}
}
