/*
 * Renders Changzhenfangkuaicha6TileEntity with GeckoLib, taking every asset from
 * Changzhenfangkuaicha6BlockModel.
 */
package net.veldenia.block.renderer;

import net.veldenia.block.entity.Changzhenfangkuaicha6TileEntity;
import net.veldenia.block.model.Changzhenfangkuaicha6BlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib block renderer for Changzhenfangkuaicha6TileEntity, drawn translucently so texture alpha blends.
 */
public class Changzhenfangkuaicha6TileRenderer extends GeoBlockRenderer<Changzhenfangkuaicha6TileEntity> {
	/**
	 * The model constructed here is this renderer's sole source of geometry, animation and
	 * texture.
	 */
	public Changzhenfangkuaicha6TileRenderer() {
		super(new Changzhenfangkuaicha6BlockModel());
	}

	/**
	 * Discards the incoming texture and re-reads it from the model via getTextureLocation, so the
	 * model's path is always bound; the other arguments go unused.
	 */
	@Override
	public RenderType getRenderType(Changzhenfangkuaicha6TileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
