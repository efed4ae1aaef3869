/*
 * Renders Changzhenfangkuaicha5TileEntity through GeckoLib, with Changzhenfangkuaicha5BlockModel
 * supplying geometry, animation and texture.
 */
package net.veldenia.block.renderer;

import net.veldenia.block.entity.Changzhenfangkuaicha5TileEntity;
import net.veldenia.block.model.Changzhenfangkuaicha5BlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib block renderer for Changzhenfangkuaicha5TileEntity, drawn translucently so texture alpha blends.
 */
public class Changzhenfangkuaicha5TileRenderer extends GeoBlockRenderer<Changzhenfangkuaicha5TileEntity> {
	/**
	 * Swapping the model built here would change geometry, animation and texture together.
	 */
	public Changzhenfangkuaicha5TileRenderer() {
		super(new Changzhenfangkuaicha5BlockModel());
	}

	/**
	 * The texture parameter is ignored; getTextureLocation asks the model again, so the bound
	 * texture always follows the model's path.
	 */
	@Override
	public RenderType getRenderType(Changzhenfangkuaicha5TileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
