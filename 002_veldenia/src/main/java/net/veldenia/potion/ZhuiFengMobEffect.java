/*
 * A beneficial effect with no tick logic that raises movement speed through a multiplying
 * attribute modifier while active.
 */
package net.veldenia.potion;

import net.veldenia.VeldeniaMod;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class ZhuiFengMobEffect extends MobEffect {
	public ZhuiFengMobEffect() {
		super(MobEffectCategory.BENEFICIAL, 0xB0F0C0);
		// ADD_MULTIPLIED_TOTAL multiplies the final speed by 1 + 0.2 × (amplifier + 1), which is
		// 1.2 at amplifier 0 and 1.4 at amplifier 1.
		this.addAttributeModifier(Attributes.MOVEMENT_SPEED, ResourceLocation.fromNamespaceAndPath(VeldeniaMod.MODID, "effect.zhui_feng_0"), 0.2, AttributeModifier.Operation.ADD_MULTIPLIED_TOTAL);
	}
}
