/*
 * Beneficial mob effect defined by category and colour alone; it adds no behaviour.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class Xuedizi2MobEffect extends MobEffect {
	public Xuedizi2MobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xB01010);
	}
}
