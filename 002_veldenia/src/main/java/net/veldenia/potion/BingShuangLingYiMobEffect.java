/*
 * Beneficial mob effect with its own color and no overridden behavior of any kind.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class BingShuangLingYiMobEffect extends MobEffect {
	public BingShuangLingYiMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xC8F0FF);
	}
}
