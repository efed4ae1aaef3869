/*
 * Renders Changzhenfangkuaidushi2TileEntity through GeckoLib, taking every asset from
 * Changzhenfangkuaidushi2BlockModel.
 */
package net.veldenia.block.renderer;

import net.veldenia.block.entity.Changzhenfangkuaidushi2TileEntity;
import net.veldenia.block.model.Changzhenfangkuaidushi2BlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib block renderer for Changzhenfangkuaidushi2TileEntity, drawn translucently so texture alpha blends.
 */
public class Changzhenfangkuaidushi2TileRenderer extends GeoBlockRenderer<Changzhenfangkuaidushi2TileEntity> {
	/**
	 * This model instance is the renderer's sole source of geometry, animation and texture.
	 */
	public Changzhenfangkuaidushi2TileRenderer() {
		super(new Changzhenfangkuaidushi2BlockModel());
	}

	/**
	 * Ignores the passed texture and asks the model again via getTextureLocation, so the model's
	 * path always wins; bufferSource and partialTick are unused.
	 */
	@Override
	public RenderType getRenderType(Changzhenfangkuaidushi2TileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
