/*
 * Hands its paired model to GeckoLib's block renderer, which loads, animates and draws it, while
 * the one override changes only the render type.
 */
package net.veldenia.block.renderer;

import net.veldenia.block.entity.ChengZhenFengKuai1TileEntity;
import net.veldenia.block.model.ChengZhenFengKuai1BlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib block renderer for ChengZhenFengKuai1TileEntity, drawn translucently so texture alpha blends.
 */
public class ChengZhenFengKuai1TileRenderer extends GeoBlockRenderer<ChengZhenFengKuai1TileEntity> {
	/**
	 * A new model is made for each renderer, and GeckoLib reads its geometry and texture paths.
	 */
	public ChengZhenFengKuai1TileRenderer() {
		super(new ChengZhenFengKuai1BlockModel());
	}

	@Override
	public RenderType getRenderType(ChengZhenFengKuai1TileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The animatable's texture is used, so the texture, bufferSource and partialTick
		// parameters are ignored.
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
