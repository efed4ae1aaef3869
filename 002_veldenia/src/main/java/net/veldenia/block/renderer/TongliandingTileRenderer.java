/*
 * Renders TongliandingTileEntity blocks with GeckoLib: the base renderer takes geometry, animation
 * and texture from the TongliandingBlockModel given here, and getRenderType chooses the buffer per
 * draw.
 */
package net.veldenia.block.renderer;

import net.veldenia.block.entity.TongliandingTileEntity;
import net.veldenia.block.model.TongliandingBlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib block renderer for TongliandingTileEntity, drawn translucently so texture alpha blends.
 */
public class TongliandingTileRenderer extends GeoBlockRenderer<TongliandingTileEntity> {
	public TongliandingTileRenderer() {
		// The model is created once and reused for every block entity this renderer draws.
		super(new TongliandingBlockModel());
	}

	@Override
	public RenderType getRenderType(TongliandingTileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The texture argument is ignored, and the location is resolved again through
		// getTextureLocation.
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
