/*
 * Beneficial mob effect with a fixed color and no custom start or tick behavior.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class CanyuexueyibuffMobEffect extends MobEffect {
	public CanyuexueyibuffMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xB01010);
	}
}
