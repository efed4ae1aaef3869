/*
 * Draws this display item through GeckoLib with one display model built at construction, and
 * replaces the render type so its texture is drawn translucently.
 */
package net.veldenia.block.renderer;

import net.veldenia.block.display.TonglianqingluDisplayItem;
import net.veldenia.block.model.TonglianqingluDisplayModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class TonglianqingluDisplayItemRenderer extends GeoItemRenderer<TonglianqingluDisplayItem> {
	public TonglianqingluDisplayItemRenderer() {
		super(new TonglianqingluDisplayModel());
	}

	@Override
	public RenderType getRenderType(TonglianqingluDisplayItem animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// Takes the texture from the model for this item, ignoring the texture argument, so alpha
		// in the image blends with what lies behind.
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
