/*
 * Renders Changzhenfangkuaicha1TileEntity with GeckoLib, taking geometry, animation and texture
 * from Changzhenfangkuaicha1BlockModel.
 */
package net.veldenia.block.renderer;

import net.veldenia.block.entity.Changzhenfangkuaicha1TileEntity;
import net.veldenia.block.model.Changzhenfangkuaicha1BlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib block renderer for Changzhenfangkuaicha1TileEntity, drawn translucently so texture alpha blends.
 */
public class Changzhenfangkuaicha1TileRenderer extends GeoBlockRenderer<Changzhenfangkuaicha1TileEntity> {
	/**
	 * The model built here is this renderer's single source for all three assets.
	 */
	public Changzhenfangkuaicha1TileRenderer() {
		super(new Changzhenfangkuaicha1BlockModel());
	}

	/**
	 * Ignores the texture argument and re-reads it from the model through getTextureLocation, so
	 * the model's texture path is always the one bound; bufferSource and partialTick go unused.
	 */
	@Override
	public RenderType getRenderType(Changzhenfangkuaicha1TileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
