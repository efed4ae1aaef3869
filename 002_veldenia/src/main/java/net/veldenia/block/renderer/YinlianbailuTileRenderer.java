/*
 * Renders this block entity with GeckoLib from one block model created in the constructor, drawing
 * it with a translucent entity render type instead of the default.
 */
package net.veldenia.block.renderer;

import net.veldenia.block.entity.YinlianbailuTileEntity;
import net.veldenia.block.model.YinlianbailuBlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class YinlianbailuTileRenderer extends GeoBlockRenderer<YinlianbailuTileEntity> {
	public YinlianbailuTileRenderer() {
		super(new YinlianbailuBlockModel());
	}

	@Override
	public RenderType getRenderType(YinlianbailuTileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// Uses the model's texture for this block entity instead of the texture argument, so
		// transparent pixels blend.
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
