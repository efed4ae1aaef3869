/*
 * Renders Changzhenfangkuaicha2TileEntity with GeckoLib, with geometry, animation and texture all
 * coming from Changzhenfangkuaicha2BlockModel.
 */
package net.veldenia.block.renderer;

import net.veldenia.block.entity.Changzhenfangkuaicha2TileEntity;
import net.veldenia.block.model.Changzhenfangkuaicha2BlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib block renderer for Changzhenfangkuaicha2TileEntity, drawn translucently so texture alpha blends.
 */
public class Changzhenfangkuaicha2TileRenderer extends GeoBlockRenderer<Changzhenfangkuaicha2TileEntity> {
	/**
	 * Each renderer owns the model it builds here; changing it changes all three assets at once.
	 */
	public Changzhenfangkuaicha2TileRenderer() {
		super(new Changzhenfangkuaicha2BlockModel());
	}

	/**
	 * The texture parameter is discarded in favour of getTextureLocation, which asks the model, so
	 * the model's path always decides what is bound.
	 */
	@Override
	public RenderType getRenderType(Changzhenfangkuaicha2TileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
