/*
 * Draws this block entity with GeckoLib from one block model built in the constructor, and
 * switches the render type to translucent entity rendering.
 */
package net.veldenia.block.renderer;

import net.veldenia.block.entity.YinliandingTileEntity;
import net.veldenia.block.model.YinliandingBlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class YinliandingTileRenderer extends GeoBlockRenderer<YinliandingTileEntity> {
	public YinliandingTileRenderer() {
		super(new YinliandingBlockModel());
	}

	@Override
	public RenderType getRenderType(YinliandingTileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// Gets the texture from the model for this block entity instead of the texture argument,
		// so alpha pixels blend.
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
