/*
 * Beneficial mob effect with category and colour only, and no tick or attribute logic.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class XueDiZi1MobEffect extends MobEffect {
	public XueDiZi1MobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xB01010);
	}
}
