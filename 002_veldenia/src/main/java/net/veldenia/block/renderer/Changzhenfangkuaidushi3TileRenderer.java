/*
 * Renders Changzhenfangkuaidushi3TileEntity with GeckoLib, using Changzhenfangkuaidushi3BlockModel
 * for geometry, animation and texture.
 */
package net.veldenia.block.renderer;

import net.veldenia.block.entity.Changzhenfangkuaidushi3TileEntity;
import net.veldenia.block.model.Changzhenfangkuaidushi3BlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib block renderer for Changzhenfangkuaidushi3TileEntity, drawn translucently so texture alpha blends.
 */
public class Changzhenfangkuaidushi3TileRenderer extends GeoBlockRenderer<Changzhenfangkuaidushi3TileEntity> {
	/**
	 * The model constructed here supplies every asset location this renderer uses.
	 */
	public Changzhenfangkuaidushi3TileRenderer() {
		super(new Changzhenfangkuaidushi3BlockModel());
	}

	/**
	 * The texture argument is dropped; getTextureLocation re-reads it from the model, so the
	 * model's path is always the one bound.
	 */
	@Override
	public RenderType getRenderType(Changzhenfangkuaidushi3TileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
