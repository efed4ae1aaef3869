/*
 * Renders this display item with GeckoLib from one display model instance, and overrides the
 * render type so the item texture is drawn with translucency.
 */
package net.veldenia.block.renderer;

import net.veldenia.block.display.YinlianbailuDisplayItem;
import net.veldenia.block.model.YinlianbailuDisplayModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class YinlianbailuDisplayItemRenderer extends GeoItemRenderer<YinlianbailuDisplayItem> {
	public YinlianbailuDisplayItemRenderer() {
		super(new YinlianbailuDisplayModel());
	}

	@Override
	public RenderType getRenderType(YinlianbailuDisplayItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The texture is resolved again from the model for this item, not from the texture
		// argument, and alpha in it blends with the scene.
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
