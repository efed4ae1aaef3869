/*
 * Beneficial status effect that raises its bearer's armor by a flat amount while active.
 */
package net.veldenia.potion;

import net.veldenia.VeldeniaMod;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class TeipisanMobEffect extends MobEffect {
	public TeipisanMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x66CCFF);
		// The game scales 4.0 by amplifier plus one, so amplifier 1 adds 8 armor; the id keeps
		// this modifier apart from others on ARMOR.
		this.addAttributeModifier(Attributes.ARMOR, ResourceLocation.fromNamespaceAndPath(VeldeniaMod.MODID, "effect.teipisan_0"), 4.0, AttributeModifier.Operation.ADD_VALUE);
	}
}
