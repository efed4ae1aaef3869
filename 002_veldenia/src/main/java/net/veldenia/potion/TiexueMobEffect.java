/*
 * Beneficial status effect defined by category and color alone, without any overridden hooks.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class TiexueMobEffect extends MobEffect {
	public TiexueMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xB01010);
	}
}
