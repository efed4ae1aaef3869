/*
 * Draws TieliandingTileEntity blocks through GeckoLib: the constructor hands the base renderer a
 * TieliandingBlockModel for geometry, animation and texture, and getRenderType picks the buffer
 * per draw.
 */
package net.veldenia.block.renderer;

import net.veldenia.block.entity.TieliandingTileEntity;
import net.veldenia.block.model.TieliandingBlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib block renderer for TieliandingTileEntity, drawn translucently so texture alpha blends.
 */
public class TieliandingTileRenderer extends GeoBlockRenderer<TieliandingTileEntity> {
	public TieliandingTileRenderer() {
		// A single model instance serves all block entities this renderer draws.
		super(new TieliandingBlockModel());
	}

	@Override
	public RenderType getRenderType(TieliandingTileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The passed texture goes unused, and getTextureLocation supplies the location again.
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
