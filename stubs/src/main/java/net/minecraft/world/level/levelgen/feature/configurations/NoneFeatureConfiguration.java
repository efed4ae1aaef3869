// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): there is no world generation.
package net.minecraft.world.level.levelgen.feature.configurations;

public class NoneFeatureConfiguration implements FeatureConfiguration {
	public static final NoneFeatureConfiguration INSTANCE = new NoneFeatureConfiguration();
	public static final com.mojang.serialization.Codec<NoneFeatureConfiguration> CODEC = com.mojang.serialization.Codec.unit(INSTANCE);
}
