/*
 * Beneficial mob effect with a fixed color; all behavior comes from the base class.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class HuduMobEffect extends MobEffect {
	public HuduMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x4E9331);
	}
}
