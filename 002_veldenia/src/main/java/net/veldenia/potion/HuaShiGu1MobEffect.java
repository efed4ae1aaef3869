/*
 * Beneficial mob effect with a fixed color and only base class behavior.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class HuaShiGu1MobEffect extends MobEffect {
	public HuaShiGu1MobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x7F7F7F);
	}
}
