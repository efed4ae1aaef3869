/*
 * Draws this display item through GeckoLib using one display model made at construction, and
 * overrides the render type so its texture is drawn translucently.
 */
package net.veldenia.block.renderer;

import net.veldenia.block.display.YinliandingDisplayItem;
import net.veldenia.block.model.YinliandingDisplayModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class YinliandingDisplayItemRenderer extends GeoItemRenderer<YinliandingDisplayItem> {
	public YinliandingDisplayItemRenderer() {
		super(new YinliandingDisplayModel());
	}

	@Override
	public RenderType getRenderType(YinliandingDisplayItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// Looks the texture up from the model for this item, not from the texture argument, so
		// alpha in it blends.
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
