// Stand-in for NeoForge 21.1 (the host, not rebuilt).
package net.neoforged.neoforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.attachment.AttachmentType;

/**
 * Only two of NeoForge's registries are defined here.
 */
public final class NeoForgeRegistries {
	public static final Registry<AttachmentType<?>> ATTACHMENT_TYPES = BuiltInRegistries.create(Keys.ATTACHMENT_TYPES);
	public static final Registry<net.neoforged.neoforge.fluids.FluidType> FLUID_TYPES = BuiltInRegistries.create(Keys.FLUID_TYPES);

	private NeoForgeRegistries() {
	}

	public static final class Keys {
		public static final ResourceKey<Registry<AttachmentType<?>>> ATTACHMENT_TYPES = ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("neoforge", "attachment_types"));

		public static final ResourceKey<Registry<net.neoforged.neoforge.fluids.FluidType>> FLUID_TYPES = ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("neoforge", "fluid_type"));

		private Keys() {
		}
	}
}
