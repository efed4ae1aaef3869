/*
 * Beneficial status effect that raises its bearer's armor while it remains active.
 */
package net.veldenia.potion;

import net.veldenia.VeldeniaMod;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class TongPiGu3MobEffect extends MobEffect {
	public TongPiGu3MobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xB87333);
		// The game scales 4.0 by amplifier plus one, so amplifier 1 adds 8 armor; a reused id on
		// ARMOR would make this modifier overwrite another.
		this.addAttributeModifier(Attributes.ARMOR, ResourceLocation.fromNamespaceAndPath(VeldeniaMod.MODID, "effect.tong_pi_gu_3_0"), 4.0, AttributeModifier.Operation.ADD_VALUE);
	}
}
