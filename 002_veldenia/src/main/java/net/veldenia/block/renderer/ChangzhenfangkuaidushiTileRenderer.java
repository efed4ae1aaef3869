/*
 * Renders ChangzhenfangkuaidushiTileEntity through GeckoLib, taking geometry, animation and
 * texture from ChangzhenfangkuaidushiBlockModel.
 */
package net.veldenia.block.renderer;

import net.veldenia.block.entity.ChangzhenfangkuaidushiTileEntity;
import net.veldenia.block.model.ChangzhenfangkuaidushiBlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib block renderer for ChangzhenfangkuaidushiTileEntity, drawn translucently so texture alpha blends.
 */
public class ChangzhenfangkuaidushiTileRenderer extends GeoBlockRenderer<ChangzhenfangkuaidushiTileEntity> {
	/**
	 * The model passed to super here is this renderer's single source of assets.
	 */
	public ChangzhenfangkuaidushiTileRenderer() {
		super(new ChangzhenfangkuaidushiBlockModel());
	}

	/**
	 * The texture parameter is unused; getTextureLocation fetches the model's texture, so the
	 * render type always binds the model's path.
	 */
	@Override
	public RenderType getRenderType(ChangzhenfangkuaidushiTileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
