/*
 * Beneficial mob effect holding only a category and colour, with no logic attached.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class XundianliuguangMobEffect extends MobEffect {
	public XundianliuguangMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xFFF5B0);
	}
}
