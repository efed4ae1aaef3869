/*
 * Renders LiupaidizanghuaTileEntity blocks with GeckoLib: the base renderer takes its geometry,
 * animation and texture from the LiupaidizanghuaBlockModel given here, and getRenderType selects
 * the buffer per draw.
 */
package net.veldenia.block.renderer;

import net.veldenia.block.entity.LiupaidizanghuaTileEntity;
import net.veldenia.block.model.LiupaidizanghuaBlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib block renderer for LiupaidizanghuaTileEntity, drawn translucently so texture alpha blends.
 */
public class LiupaidizanghuaTileRenderer extends GeoBlockRenderer<LiupaidizanghuaTileEntity> {
	public LiupaidizanghuaTileRenderer() {
		// This single model instance is reused for every block entity drawn by this renderer.
		super(new LiupaidizanghuaBlockModel());
	}

	@Override
	public RenderType getRenderType(LiupaidizanghuaTileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The texture argument goes unused, because getTextureLocation resolves the location again
		// for this animatable.
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
