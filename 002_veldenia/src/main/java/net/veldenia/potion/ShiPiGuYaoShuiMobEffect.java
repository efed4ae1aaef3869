/*
 * Beneficial status effect that raises the bearer's armor while it is active and removes the bonus
 * when it ends.
 */
package net.veldenia.potion;

import net.veldenia.VeldeniaMod;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class ShiPiGuYaoShuiMobEffect extends MobEffect {
	public ShiPiGuYaoShuiMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x7F7F7F);
		// The game scales 4.0 by amplifier plus one, so amplifier 0 adds 4 armor and amplifier 1
		// adds 8; the id must stay unique on ARMOR so it doesn't replace another modifier.
		this.addAttributeModifier(Attributes.ARMOR, ResourceLocation.fromNamespaceAndPath(VeldeniaMod.MODID, "effect.shi_pi_gu_yao_shui_0"), 4.0, AttributeModifier.Operation.ADD_VALUE);
	}
}
