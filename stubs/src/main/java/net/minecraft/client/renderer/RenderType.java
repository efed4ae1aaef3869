// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): nothing is drawn; render types are names.
package net.minecraft.client.renderer;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
	private final String name;

	private RenderType(String name) {
		this.name = name;
	}

	/**
	 * Each call makes a fresh instance; Minecraft reuses one shared instance per layer.
	 */
	public static RenderType solid() {
		return new RenderType("solid");
	}

	public static RenderType cutout() {
		return new RenderType("cutout");
	}

	public static RenderType translucent() {
		return new RenderType("translucent");
	}

	public static RenderType entityTranslucent(ResourceLocation texture) {
		return new RenderType("entity_translucent " + texture);
	}

	public static RenderType entityCutoutNoCull(ResourceLocation texture) {
		return new RenderType("entity_cutout_no_cull " + texture);
	}

	@Override
	public String toString() {
		return name;
	}
}
