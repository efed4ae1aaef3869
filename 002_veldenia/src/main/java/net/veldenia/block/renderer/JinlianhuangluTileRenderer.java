/*
 * Renders JinlianhuangluTileEntity blocks with GeckoLib, using a JinlianhuangluBlockModel passed
 * to the base renderer for geometry, animation and texture, with getRenderType choosing the buffer
 * per draw.
 */
package net.veldenia.block.renderer;

import net.veldenia.block.entity.JinlianhuangluTileEntity;
import net.veldenia.block.model.JinlianhuangluBlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib block renderer for JinlianhuangluTileEntity, drawn translucently so texture alpha blends.
 */
public class JinlianhuangluTileRenderer extends GeoBlockRenderer<JinlianhuangluTileEntity> {
	public JinlianhuangluTileRenderer() {
		// The model is built once here and reused for every block entity this renderer draws.
		super(new JinlianhuangluBlockModel());
	}

	@Override
	public RenderType getRenderType(JinlianhuangluTileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The texture parameter is ignored, and the location is looked up again through
		// getTextureLocation.
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
