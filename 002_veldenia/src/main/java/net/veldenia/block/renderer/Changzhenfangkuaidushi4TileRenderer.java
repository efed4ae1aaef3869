/*
 * Renders Changzhenfangkuaidushi4TileEntity through GeckoLib, with geometry, animation and texture
 * from Changzhenfangkuaidushi4BlockModel.
 */
package net.veldenia.block.renderer;

import net.veldenia.block.entity.Changzhenfangkuaidushi4TileEntity;
import net.veldenia.block.model.Changzhenfangkuaidushi4BlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib block renderer for Changzhenfangkuaidushi4TileEntity, drawn translucently so texture alpha blends.
 */
public class Changzhenfangkuaidushi4TileRenderer extends GeoBlockRenderer<Changzhenfangkuaidushi4TileEntity> {
	/**
	 * Each renderer keeps the model built here; all three asset paths come from it.
	 */
	public Changzhenfangkuaidushi4TileRenderer() {
		super(new Changzhenfangkuaidushi4BlockModel());
	}

	/**
	 * The supplied texture is ignored in favour of getTextureLocation, which asks the model, so
	 * the model decides the bound texture every time.
	 */
	@Override
	public RenderType getRenderType(Changzhenfangkuaidushi4TileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
