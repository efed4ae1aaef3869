/*
 * Renders Changzhenfangkuaidianxin2TileEntity through GeckoLib, with
 * Changzhenfangkuaidianxin2BlockModel giving geometry, animation and texture.
 */
package net.veldenia.block.renderer;

import net.veldenia.block.entity.Changzhenfangkuaidianxin2TileEntity;
import net.veldenia.block.model.Changzhenfangkuaidianxin2BlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib block renderer for Changzhenfangkuaidianxin2TileEntity, drawn translucently so texture alpha blends.
 */
public class Changzhenfangkuaidianxin2TileRenderer extends GeoBlockRenderer<Changzhenfangkuaidianxin2TileEntity> {
	/**
	 * Each renderer instance creates and keeps its own model; all asset paths come from it.
	 */
	public Changzhenfangkuaidianxin2TileRenderer() {
		super(new Changzhenfangkuaidianxin2BlockModel());
	}

	/**
	 * The texture argument is not used; getTextureLocation returns the model's texture, so
	 * changing the model's path is what changes the bound texture.
	 */
	@Override
	public RenderType getRenderType(Changzhenfangkuaidianxin2TileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
