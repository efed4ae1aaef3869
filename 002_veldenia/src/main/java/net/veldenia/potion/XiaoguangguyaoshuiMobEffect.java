/*
 * Beneficial status effect that declares only its category and display color, with no hooks or
 * attribute changes.
 */
package net.veldenia.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class XiaoguangguyaoshuiMobEffect extends MobEffect {
	public XiaoguangguyaoshuiMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xFFF5B0);
	}
}
