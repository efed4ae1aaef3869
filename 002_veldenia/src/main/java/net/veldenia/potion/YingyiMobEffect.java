package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class YingyiMobEffect extends MobEffect {
	public YingyiMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x505070);
	}
}
