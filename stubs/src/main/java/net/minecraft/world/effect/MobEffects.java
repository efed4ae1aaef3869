// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): the vanilla effects that the mods name, registered in bulk; they do nothing of their own.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class MobEffects {
	public static final Holder<MobEffect> MOVEMENT_SPEED = register("speed", MobEffectCategory.BENEFICIAL), MOVEMENT_SLOWDOWN = register("slowness", MobEffectCategory.HARMFUL),
			DIG_SPEED = register("haste", MobEffectCategory.BENEFICIAL), DIG_SLOWDOWN = register("mining_fatigue", MobEffectCategory.HARMFUL),
			DAMAGE_BOOST = register("strength", MobEffectCategory.BENEFICIAL), HEAL = register("instant_health", MobEffectCategory.BENEFICIAL),
			HARM = register("instant_damage", MobEffectCategory.HARMFUL), JUMP = register("jump_boost", MobEffectCategory.BENEFICIAL), CONFUSION = register("nausea", MobEffectCategory.HARMFUL),
			REGENERATION = register("regeneration", MobEffectCategory.BENEFICIAL), DAMAGE_RESISTANCE = register("resistance", MobEffectCategory.BENEFICIAL),
			FIRE_RESISTANCE = register("fire_resistance", MobEffectCategory.BENEFICIAL), WATER_BREATHING = register("water_breathing", MobEffectCategory.BENEFICIAL),
			INVISIBILITY = register("invisibility", MobEffectCategory.BENEFICIAL), BLINDNESS = register("blindness", MobEffectCategory.HARMFUL),
			NIGHT_VISION = register("night_vision", MobEffectCategory.BENEFICIAL), HUNGER = register("hunger", MobEffectCategory.HARMFUL), WEAKNESS = register("weakness", MobEffectCategory.HARMFUL),
			POISON = register("poison", MobEffectCategory.HARMFUL), WITHER = register("wither", MobEffectCategory.HARMFUL), HEALTH_BOOST = register("health_boost", MobEffectCategory.BENEFICIAL),
			ABSORPTION = register("absorption", MobEffectCategory.BENEFICIAL), SATURATION = register("saturation", MobEffectCategory.BENEFICIAL),
			GLOWING = register("glowing", MobEffectCategory.NEUTRAL), LEVITATION = register("levitation", MobEffectCategory.HARMFUL),
			SLOW_FALLING = register("slow_falling", MobEffectCategory.BENEFICIAL), DOLPHINS_GRACE = register("dolphins_grace", MobEffectCategory.BENEFICIAL),
			DARKNESS = register("darkness", MobEffectCategory.HARMFUL), WIND_CHARGED = register("wind_charged", MobEffectCategory.HARMFUL),
			WEAVING = register("weaving", MobEffectCategory.HARMFUL), OOZING = register("oozing", MobEffectCategory.HARMFUL), INFESTED = register("infested", MobEffectCategory.HARMFUL);

	private MobEffects() {
	}

	private static Holder<MobEffect> register(String id, MobEffectCategory category) {
		// Every effect here has color 0 and no attribute modifiers, whereas the host's carry their
		// own colors and, for speed or strength, modifiers.
		return Registry.registerForHolder(BuiltInRegistries.MOB_EFFECT, ResourceLocation.withDefaultNamespace(id), new MobEffect(category, 0) {
		});
	}
}
