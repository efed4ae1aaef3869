/*
 * Renders Changzhenfangkuaidianxin6TileEntity through GeckoLib, drawing every asset from
 * Changzhenfangkuaidianxin6BlockModel.
 */
package net.veldenia.block.renderer;

import net.veldenia.block.entity.Changzhenfangkuaidianxin6TileEntity;
import net.veldenia.block.model.Changzhenfangkuaidianxin6BlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib block renderer for Changzhenfangkuaidianxin6TileEntity, drawn translucently so texture alpha blends.
 */
public class Changzhenfangkuaidianxin6TileRenderer extends GeoBlockRenderer<Changzhenfangkuaidianxin6TileEntity> {
	/**
	 * The model built here supplies the geometry, animation and texture paths for this renderer.
	 */
	public Changzhenfangkuaidianxin6TileRenderer() {
		super(new Changzhenfangkuaidianxin6BlockModel());
	}

	/**
	 * Discards the texture argument and re-reads it from the model with getTextureLocation, so the
	 * model's path always wins; bufferSource and partialTick are ignored.
	 */
	@Override
	public RenderType getRenderType(Changzhenfangkuaidianxin6TileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
