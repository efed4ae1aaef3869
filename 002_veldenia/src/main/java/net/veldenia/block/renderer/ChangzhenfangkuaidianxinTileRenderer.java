/*
 * Renders ChangzhenfangkuaidianxinTileEntity with GeckoLib, with
 * ChangzhenfangkuaidianxinBlockModel supplying geometry, animation and texture.
 */
package net.veldenia.block.renderer;

import net.veldenia.block.entity.ChangzhenfangkuaidianxinTileEntity;
import net.veldenia.block.model.ChangzhenfangkuaidianxinBlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib block renderer for ChangzhenfangkuaidianxinTileEntity, drawn translucently so texture alpha blends.
 */
public class ChangzhenfangkuaidianxinTileRenderer extends GeoBlockRenderer<ChangzhenfangkuaidianxinTileEntity> {
	/**
	 * Swapping the model built here changes all three assets this renderer draws.
	 */
	public ChangzhenfangkuaidianxinTileRenderer() {
		super(new ChangzhenfangkuaidianxinBlockModel());
	}

	/**
	 * The texture parameter is not read; getTextureLocation returns the model's texture, so the
	 * render type always binds the model's path.
	 */
	@Override
	public RenderType getRenderType(ChangzhenfangkuaidianxinTileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
