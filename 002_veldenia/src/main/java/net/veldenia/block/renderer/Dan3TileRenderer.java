/*
 * Binds one block entity type to its GeckoLib model and picks the render layer it is drawn in.
 */
package net.veldenia.block.renderer;

import net.veldenia.block.entity.Dan3TileEntity;
import net.veldenia.block.model.Dan3BlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib block renderer for Dan3TileEntity, drawn translucently so texture alpha blends.
 */
public class Dan3TileRenderer extends GeoBlockRenderer<Dan3TileEntity> {
	/**
	 * Each renderer gets its own model instance, which GeoBlockRenderer uses for geometry, texture
	 * and animation.
	 */
	public Dan3TileRenderer() {
		super(new Dan3BlockModel());
	}

	/**
	 * The texture, bufferSource and partialTick arguments are ignored, and the texture is looked
	 * up again through the model.
	 */
	@Override
	public RenderType getRenderType(Dan3TileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
