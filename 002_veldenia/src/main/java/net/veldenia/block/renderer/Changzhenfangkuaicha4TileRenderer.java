/*
 * Renders Changzhenfangkuaicha4TileEntity with GeckoLib, drawing geometry, animation and texture
 * from Changzhenfangkuaicha4BlockModel.
 */
package net.veldenia.block.renderer;

import net.veldenia.block.entity.Changzhenfangkuaicha4TileEntity;
import net.veldenia.block.model.Changzhenfangkuaicha4BlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib block renderer for Changzhenfangkuaicha4TileEntity, drawn translucently so texture alpha blends.
 */
public class Changzhenfangkuaicha4TileRenderer extends GeoBlockRenderer<Changzhenfangkuaicha4TileEntity> {
	/**
	 * This model instance is the one source for all assets the renderer draws.
	 */
	public Changzhenfangkuaicha4TileRenderer() {
		super(new Changzhenfangkuaicha4BlockModel());
	}

	/**
	 * Rather than the texture argument, the model's texture is fetched via getTextureLocation, so
	 * the render type always binds the model's path.
	 */
	@Override
	public RenderType getRenderType(Changzhenfangkuaicha4TileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
