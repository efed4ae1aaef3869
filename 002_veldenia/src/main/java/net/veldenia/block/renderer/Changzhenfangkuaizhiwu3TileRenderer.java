/*
 * Binds its paired model to GeckoLib's block renderer and overrides only the render type, so the
 * base renderer still loads, animates and draws the geometry.
 */
package net.veldenia.block.renderer;

import net.veldenia.block.entity.Changzhenfangkuaizhiwu3TileEntity;
import net.veldenia.block.model.Changzhenfangkuaizhiwu3BlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib block renderer for Changzhenfangkuaizhiwu3TileEntity, drawn translucently so texture alpha blends.
 */
public class Changzhenfangkuaizhiwu3TileRenderer extends GeoBlockRenderer<Changzhenfangkuaizhiwu3TileEntity> {
	/**
	 * Each renderer owns its own new model instance, which supplies the geometry and texture
	 * paths.
	 */
	public Changzhenfangkuaizhiwu3TileRenderer() {
		super(new Changzhenfangkuaizhiwu3BlockModel());
	}

	@Override
	public RenderType getRenderType(Changzhenfangkuaizhiwu3TileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The texture is looked up again from the animatable, so the texture, bufferSource and
		// partialTick arguments go unused.
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
