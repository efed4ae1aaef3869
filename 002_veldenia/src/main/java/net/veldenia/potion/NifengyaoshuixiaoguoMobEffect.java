/*
 * Beneficial mob effect with a fixed display color and no overridden behavior of its own.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class NifengyaoshuixiaoguoMobEffect extends MobEffect {
	public NifengyaoshuixiaoguoMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xB0F0C0);
	}
}
