/*
 * Draws JinliandingTileEntity blocks through GeckoLib: the constructor gives the base renderer a
 * JinliandingBlockModel for geometry, animation and texture, and getRenderType picks the buffer
 * for each draw.
 */
package net.veldenia.block.renderer;

import net.veldenia.block.entity.JinliandingTileEntity;
import net.veldenia.block.model.JinliandingBlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib block renderer for JinliandingTileEntity, drawn translucently so texture alpha blends.
 */
public class JinliandingTileRenderer extends GeoBlockRenderer<JinliandingTileEntity> {
	public JinliandingTileRenderer() {
		// One model instance is shared by every block entity drawn by this renderer.
		super(new JinliandingBlockModel());
	}

	@Override
	public RenderType getRenderType(JinliandingTileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The passed texture is not used; getTextureLocation resolves it again for this
		// animatable.
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
