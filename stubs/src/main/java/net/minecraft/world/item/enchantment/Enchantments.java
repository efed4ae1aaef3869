// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): the keys of the vanilla enchantments that the mods name.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class Enchantments {
	/**
	 * Only six of Minecraft's enchantment keys are declared, and the ALL array below is not in
	 * Minecraft.
	 */
	public static final ResourceKey<Enchantment> PROTECTION = key("protection");
	public static final ResourceKey<Enchantment> THORNS = key("thorns");
	public static final ResourceKey<Enchantment> BINDING_CURSE = key("binding_curse");
	public static final ResourceKey<Enchantment> KNOCKBACK = key("knockback");
	public static final ResourceKey<Enchantment> UNBREAKING = key("unbreaking");
	public static final ResourceKey<Enchantment> PIERCING = key("piercing");
	/** Every key above: the host's registry holds them as the vanilla data pack does. */
	public static final ResourceKey<?>[] ALL = {PROTECTION, THORNS, BINDING_CURSE, KNOCKBACK, UNBREAKING, PIERCING};

	private Enchantments() {
	}

	private static ResourceKey<Enchantment> key(String name) {
		return ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace(name));
	}
}
