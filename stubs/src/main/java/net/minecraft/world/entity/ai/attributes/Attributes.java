// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): the vanilla attributes that the mods name, with their defaults and ranges.
package net.minecraft.world.entity.ai.attributes;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Attributes {
	public static final Holder<Attribute> ARMOR = register("armor", 0, 0, 30);
	public static final Holder<Attribute> ARMOR_TOUGHNESS = register("armor_toughness", 0, 0, 20);
	public static final Holder<Attribute> ATTACK_DAMAGE = register("attack_damage", 2, 0, 2048);
	public static final Holder<Attribute> ATTACK_KNOCKBACK = register("attack_knockback", 0, 0, 5);
	public static final Holder<Attribute> ATTACK_SPEED = register("attack_speed", 4, 0, 1024);
	/**
	 * The host registers this one as player.entity_interaction_range, not under the generic.
	 * prefix that this stub gives every attribute.
	 */
	public static final Holder<Attribute> ENTITY_INTERACTION_RANGE = register("entity_interaction_range", 3, 0, 64);
	public static final Holder<Attribute> EXPLOSION_KNOCKBACK_RESISTANCE = register("explosion_knockback_resistance", 0, 0, 1);
	public static final Holder<Attribute> FLYING_SPEED = register("flying_speed", 0.4, 0, 1024);
	public static final Holder<Attribute> FOLLOW_RANGE = register("follow_range", 32, 0, 2048);
	public static final Holder<Attribute> GRAVITY = register("gravity", 0.08, -1, 1);
	public static final Holder<Attribute> KNOCKBACK_RESISTANCE = register("knockback_resistance", 0, 0, 1);
	public static final Holder<Attribute> MAX_HEALTH = register("max_health", 20, 1, 1024);
	public static final Holder<Attribute> MOVEMENT_SPEED = register("movement_speed", 0.7, 0, 1024);
	public static final Holder<Attribute> STEP_HEIGHT = register("step_height", 0.6, 0, 10);

	private static Holder<Attribute> register(String id, double defaultValue, double min, double max) {
		return Registry.registerForHolder(BuiltInRegistries.ATTRIBUTE, ResourceLocation.withDefaultNamespace("generic." + id), new RangedAttribute("attribute.name.generic." + id, defaultValue, min, max));
	}
}
