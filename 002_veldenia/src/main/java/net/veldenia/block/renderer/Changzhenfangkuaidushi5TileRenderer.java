/*
 * Renders Changzhenfangkuaidushi5TileEntity with GeckoLib, drawing every asset from
 * Changzhenfangkuaidushi5BlockModel.
 */
package net.veldenia.block.renderer;

import net.veldenia.block.entity.Changzhenfangkuaidushi5TileEntity;
import net.veldenia.block.model.Changzhenfangkuaidushi5BlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib block renderer for Changzhenfangkuaidushi5TileEntity, drawn translucently so texture alpha blends.
 */
public class Changzhenfangkuaidushi5TileRenderer extends GeoBlockRenderer<Changzhenfangkuaidushi5TileEntity> {
	/**
	 * Replacing the model built here would change geometry, animation and texture together.
	 */
	public Changzhenfangkuaidushi5TileRenderer() {
		super(new Changzhenfangkuaidushi5BlockModel());
	}

	/**
	 * Discards the texture argument and re-reads it from the model via getTextureLocation, so the
	 * model's path always wins; bufferSource and partialTick go unused.
	 */
	@Override
	public RenderType getRenderType(Changzhenfangkuaidushi5TileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
