/*
 * Hands its paired model to GeckoLib's block renderer, which loads, animates and draws it, while
 * the one override changes only the render type.
 */
package net.veldenia.block.renderer;

import net.veldenia.block.entity.Chengzhenfangkuai210TileEntity;
import net.veldenia.block.model.Chengzhenfangkuai210BlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib block renderer for Chengzhenfangkuai210TileEntity, drawn translucently so texture alpha blends.
 */
public class Chengzhenfangkuai210TileRenderer extends GeoBlockRenderer<Chengzhenfangkuai210TileEntity> {
	/**
	 * A new model is made for each renderer, and GeckoLib reads its geometry and texture paths.
	 */
	public Chengzhenfangkuai210TileRenderer() {
		super(new Chengzhenfangkuai210BlockModel());
	}

	@Override
	public RenderType getRenderType(Chengzhenfangkuai210TileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The animatable's texture is used, so the texture, bufferSource and partialTick
		// parameters are ignored.
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
