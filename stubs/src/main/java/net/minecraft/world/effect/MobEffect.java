// Stand-in for Minecraft 1.21.1 (the host, not rebuilt).
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffect {
	private final MobEffectCategory category;
	private final int color;

	protected MobEffect(MobEffectCategory category, int color) {
		this.category = category;
		this.color = color;
	}

	public MobEffectCategory getCategory() {
		return category;
	}

	public int getColor() {
		return color;
	}

	/** Called on the ticks that shouldApplyEffectTickThisTick allows; false removes the effect. */
	public boolean applyEffectTick(LivingEntity entity, int amplifier) {
		return true;
	}

	public boolean shouldApplyEffectTickThisTick(int duration, int amplifier) {
		return false;
	}

	public void onEffectStarted(LivingEntity entity, int amplifier) {
	}

	public void onEffectAdded(LivingEntity entity, int amplifier) {
	}

	private final java.util.Map<net.minecraft.core.Holder<net.minecraft.world.entity.ai.attributes.Attribute>, net.minecraft.world.entity.ai.attributes.AttributeModifier> attributeModifiers = new java.util.LinkedHashMap<>();

	public MobEffect addAttributeModifier(net.minecraft.core.Holder<net.minecraft.world.entity.ai.attributes.Attribute> attribute, net.minecraft.resources.ResourceLocation id, double amount, net.minecraft.world.entity.ai.attributes.AttributeModifier.Operation operation) {
		attributeModifiers.put(attribute, new net.minecraft.world.entity.ai.attributes.AttributeModifier(id, amount, operation));
		return this;
	}

	/** Puts the effect's modifiers on, scaled by the amplifier as the host does. */
	public void addAttributeModifiers(net.minecraft.world.entity.ai.attributes.AttributeMap attributes, int amplifier) {
		attributeModifiers.forEach((attribute, m) -> {
			var instance = attributes.getInstance(attribute);
			if (instance != null) {
				instance.removeModifier(m.id());
				instance.addPermanentModifier(new net.minecraft.world.entity.ai.attributes.AttributeModifier(m.id(), m.amount() * (amplifier + 1), m.operation()));
			}
		});
	}

	public void removeAttributeModifiers(net.minecraft.world.entity.ai.attributes.AttributeMap attributes) {
		attributeModifiers.forEach((attribute, m) -> {
			var instance = attributes.getInstance(attribute);
			if (instance != null)
				instance.removeModifier(m.id());
		});
	}
}
