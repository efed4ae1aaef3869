/*
 * Beneficial mob effect with a fixed display color and no overridden behavior of its own.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class JiandaoshanghaizengfuMobEffect extends MobEffect {
	public JiandaoshanghaizengfuMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xA0C8E8);
	}
}
