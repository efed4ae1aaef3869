/*
 * Beneficial status effect that adds a flat armor bonus for as long as it stays on the entity.
 */
package net.veldenia.potion;

import net.veldenia.VeldeniaMod;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class TiePiGuYaoShuiMobEffect extends MobEffect {
	public TiePiGuYaoShuiMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0x8C8C8C);
		// Amount is scaled by amplifier plus one, so amplifier 0 gives 4 armor and amplifier 2
		// gives 12; a shared id on ARMOR would make one modifier replace the other.
		this.addAttributeModifier(Attributes.ARMOR, ResourceLocation.fromNamespaceAndPath(VeldeniaMod.MODID, "effect.tie_pi_gu_yao_shui_0"), 4.0, AttributeModifier.Operation.ADD_VALUE);
	}
}
