/*
 * Beneficial status effect that declares only its category and display color and overrides
 * nothing.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ShuidaozengfuMobEffect extends MobEffect {
	public ShuidaozengfuMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x3F76E4);
	}
}
