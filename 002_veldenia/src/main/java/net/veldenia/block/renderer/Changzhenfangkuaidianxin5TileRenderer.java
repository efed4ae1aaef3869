/*
 * Renders Changzhenfangkuaidianxin5TileEntity with GeckoLib, with geometry, animation and texture
 * all from Changzhenfangkuaidianxin5BlockModel.
 */
package net.veldenia.block.renderer;

import net.veldenia.block.entity.Changzhenfangkuaidianxin5TileEntity;
import net.veldenia.block.model.Changzhenfangkuaidianxin5BlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib block renderer for Changzhenfangkuaidianxin5TileEntity, drawn translucently so texture alpha blends.
 */
public class Changzhenfangkuaidianxin5TileRenderer extends GeoBlockRenderer<Changzhenfangkuaidianxin5TileEntity> {
	/**
	 * This model instance is the renderer's single source for every asset it draws.
	 */
	public Changzhenfangkuaidianxin5TileRenderer() {
		super(new Changzhenfangkuaidianxin5BlockModel());
	}

	/**
	 * The texture parameter goes unused; the model's texture is re-read via getTextureLocation, so
	 * the model decides what is bound every time.
	 */
	@Override
	public RenderType getRenderType(Changzhenfangkuaidianxin5TileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
