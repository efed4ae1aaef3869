// Stand-in for Minecraft 1.21.1 (the host, not rebuilt): no drawing.
package net.minecraft.client.renderer.entity;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
	/**
	 * Ignores the context; Minecraft's keeps its dispatcher and font.
	 */
	protected EntityRenderer(EntityRendererProvider.Context context) {
	}

	public abstract ResourceLocation getTextureLocation(T entity);
}
