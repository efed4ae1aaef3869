/*
 * Binds one block entity type to its GeckoLib model and picks the render layer that GeckoLib draws
 * it in.
 */
package net.veldenia.block.renderer;

import net.veldenia.block.entity.Chengzhenfangkuai3TileEntity;
import net.veldenia.block.model.Chengzhenfangkuai3BlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib block renderer for Chengzhenfangkuai3TileEntity, drawn translucently so texture alpha blends.
 */
public class Chengzhenfangkuai3TileRenderer extends GeoBlockRenderer<Chengzhenfangkuai3TileEntity> {
	/**
	 * Each renderer gets its own model instance, which GeoBlockRenderer uses for this block's
	 * geometry, texture and animation.
	 */
	public Chengzhenfangkuai3TileRenderer() {
		super(new Chengzhenfangkuai3BlockModel());
	}

	/**
	 * The texture, bufferSource and partialTick arguments are ignored, and the texture is looked
	 * up again from the animatable through the model.
	 */
	@Override
	public RenderType getRenderType(Chengzhenfangkuai3TileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
