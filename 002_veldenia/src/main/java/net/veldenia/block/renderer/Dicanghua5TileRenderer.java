/*
 * Binds one block entity type to its GeckoLib model and picks the render layer that it is drawn
 * in.
 */
package net.veldenia.block.renderer;

import net.veldenia.block.entity.Dicanghua5TileEntity;
import net.veldenia.block.model.Dicanghua5BlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib block renderer for Dicanghua5TileEntity, drawn translucently so texture alpha blends.
 */
public class Dicanghua5TileRenderer extends GeoBlockRenderer<Dicanghua5TileEntity> {
	/**
	 * Each renderer gets its own model instance, which GeoBlockRenderer uses for this block's
	 * geometry, texture and animation.
	 */
	public Dicanghua5TileRenderer() {
		super(new Dicanghua5BlockModel());
	}

	/**
	 * The texture, bufferSource and partialTick arguments are ignored, and the texture is looked
	 * up again through the model.
	 */
	@Override
	public RenderType getRenderType(Dicanghua5TileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
