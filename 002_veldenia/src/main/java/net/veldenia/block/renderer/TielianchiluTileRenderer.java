/*
 * Draws TielianchiluTileEntity blocks through GeckoLib: the constructor hands the base renderer a
 * TielianchiluBlockModel for geometry, animation and texture, and getRenderType picks the buffer
 * per draw.
 */
package net.veldenia.block.renderer;

import net.veldenia.block.entity.TielianchiluTileEntity;
import net.veldenia.block.model.TielianchiluBlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib block renderer for TielianchiluTileEntity, drawn translucently so texture alpha blends.
 */
public class TielianchiluTileRenderer extends GeoBlockRenderer<TielianchiluTileEntity> {
	public TielianchiluTileRenderer() {
		// One model instance is reused for every block entity this renderer draws.
		super(new TielianchiluBlockModel());
	}

	@Override
	public RenderType getRenderType(TielianchiluTileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The texture parameter is ignored, and the location comes again from getTextureLocation.
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
