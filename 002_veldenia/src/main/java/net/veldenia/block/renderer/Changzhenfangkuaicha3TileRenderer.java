/*
 * Renders Changzhenfangkuaicha3TileEntity through GeckoLib, using Changzhenfangkuaicha3BlockModel
 * for geometry, animation and texture.
 */
package net.veldenia.block.renderer;

import net.veldenia.block.entity.Changzhenfangkuaicha3TileEntity;
import net.veldenia.block.model.Changzhenfangkuaicha3BlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib block renderer for Changzhenfangkuaicha3TileEntity, drawn translucently so texture alpha blends.
 */
public class Changzhenfangkuaicha3TileRenderer extends GeoBlockRenderer<Changzhenfangkuaicha3TileEntity> {
	/**
	 * The model passed to super here is where every asset location for this renderer comes from.
	 */
	public Changzhenfangkuaicha3TileRenderer() {
		super(new Changzhenfangkuaicha3BlockModel());
	}

	/**
	 * The supplied texture is not used; getTextureLocation re-reads it from the model, and
	 * bufferSource and partialTick are also ignored.
	 */
	@Override
	public RenderType getRenderType(Changzhenfangkuaicha3TileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
