/*
 * Beneficial mob effect with a fixed display color and no behavior of its own.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class JianfengbuffMobEffect extends MobEffect {
	public JianfengbuffMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xB0F0C0);
	}
}
