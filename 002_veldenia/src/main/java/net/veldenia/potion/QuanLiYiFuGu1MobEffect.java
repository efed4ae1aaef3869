/*
 * Beneficial status effect defined by category and color alone; MobEffect's default hooks are left
 * untouched.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class QuanLiYiFuGu1MobEffect extends MobEffect {
	public QuanLiYiFuGu1MobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x8F6B3A);
	}
}
