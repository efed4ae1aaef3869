/*
 * Beneficial mob effect with a fixed display color and no overridden behavior of its own.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class PanshiguyaoshuiMobEffect extends MobEffect {
	public PanshiguyaoshuiMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x7F7F7F);
	}
}
