/*
 * Binds one block entity type to its GeckoLib model and picks the render layer it is drawn in.
 */
package net.veldenia.block.renderer;

import net.veldenia.block.entity.Dan5TileEntity;
import net.veldenia.block.model.Dan5BlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib block renderer for Dan5TileEntity, drawn translucently so texture alpha blends.
 */
public class Dan5TileRenderer extends GeoBlockRenderer<Dan5TileEntity> {
	/**
	 * Each renderer gets its own model instance, which GeoBlockRenderer uses for geometry, texture
	 * and animation.
	 */
	public Dan5TileRenderer() {
		super(new Dan5BlockModel());
	}

	/**
	 * The texture, bufferSource and partialTick arguments are ignored, and the texture is looked
	 * up again through the model.
	 */
	@Override
	public RenderType getRenderType(Dan5TileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
