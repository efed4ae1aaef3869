// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): the vanilla particle types that the mods name.
package net.minecraft.core.particles;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

public class ParticleTypes {
	public static final SimpleParticleType FLASH = register("flash"), LAVA = register("lava"), FLAME = register("flame"), RAIN = register("rain"), BUBBLE = register("bubble"),
			LARGE_SMOKE = register("large_smoke"), DRAGON_BREATH = register("dragon_breath"), CHERRY_LEAVES = register("cherry_leaves"), SPLASH = register("splash"),
			WHITE_ASH = register("white_ash"), SONIC_BOOM = register("sonic_boom"), SMOKE = register("smoke"), SMALL_FLAME = register("small_flame"),
			SCULK_SOUL = register("sculk_soul"), FALLING_WATER = register("falling_water");

	/**
	 * Every type here gets overrideLimiter false, whereas the host picks that flag per type.
	 */
	private static SimpleParticleType register(String id) {
		return Registry.register(BuiltInRegistries.PARTICLE_TYPE, "minecraft:" + id, new SimpleParticleType(false));
	}
}
