// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): the keys of the vanilla damage types that the mods and the host name.
package net.minecraft.world.damagesource;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public interface DamageTypes {
	ResourceKey<DamageType> GENERIC = key("generic");
	ResourceKey<DamageType> FELL_OUT_OF_WORLD = key("out_of_world");
	ResourceKey<DamageType> PLAYER_ATTACK = key("player_attack");
	ResourceKey<DamageType> MOB_ATTACK = key("mob_attack");
	ResourceKey<DamageType> ON_FIRE = key("on_fire");
	ResourceKey<DamageType> MAGIC = key("magic");
	ResourceKey<DamageType> INDIRECT_MAGIC = key("indirect_magic");
	ResourceKey<DamageType> ARROW = key("arrow");
	ResourceKey<DamageType> FALL = key("fall");
	ResourceKey<DamageType> EXPLOSION = key("explosion");
	ResourceKey<DamageType> LIGHTNING_BOLT = key("lightning_bolt");
	/** Every key above: the host's registry holds them as the vanilla data pack does. */
	ResourceKey<?>[] ALL = {GENERIC, FELL_OUT_OF_WORLD, PLAYER_ATTACK, MOB_ATTACK, ON_FIRE, MAGIC, INDIRECT_MAGIC, ARROW, FALL, EXPLOSION, LIGHTNING_BOLT};

	private static ResourceKey<DamageType> key(String name) {
		return ResourceKey.create(Registries.DAMAGE_TYPE, ResourceLocation.withDefaultNamespace(name));
	}
}
