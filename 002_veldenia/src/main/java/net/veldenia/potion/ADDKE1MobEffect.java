/*
 * A beneficial mob effect, colour 0x66CCFF, adding no behaviour beyond the base MobEffect.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class ADDKE1MobEffect extends MobEffect {
	public ADDKE1MobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x66CCFF);
	}
}
