/*
 * Draws this block entity through GeckoLib with a single block model built at construction, and
 * uses a translucent entity render type instead of the default.
 */
package net.veldenia.block.renderer;

import net.veldenia.block.entity.TonglianqingluTileEntity;
import net.veldenia.block.model.TonglianqingluBlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

public class TonglianqingluTileRenderer extends GeoBlockRenderer<TonglianqingluTileEntity> {
	public TonglianqingluTileRenderer() {
		super(new TonglianqingluBlockModel());
	}

	@Override
	public RenderType getRenderType(TonglianqingluTileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// Asks the model for the texture of this block entity rather than using the texture
		// argument, so partly transparent pixels blend.
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
