/*
 * Renders Changzhenfangkuaidianxin8TileEntity through GeckoLib, using
 * Changzhenfangkuaidianxin8BlockModel for geometry, animation and texture.
 */
package net.veldenia.block.renderer;

import net.veldenia.block.entity.Changzhenfangkuaidianxin8TileEntity;
import net.veldenia.block.model.Changzhenfangkuaidianxin8BlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib block renderer for Changzhenfangkuaidianxin8TileEntity, drawn translucently so texture alpha blends.
 */
public class Changzhenfangkuaidianxin8TileRenderer extends GeoBlockRenderer<Changzhenfangkuaidianxin8TileEntity> {
	/**
	 * The model passed to super here is the one source of every asset for this renderer.
	 */
	public Changzhenfangkuaidianxin8TileRenderer() {
		super(new Changzhenfangkuaidianxin8BlockModel());
	}

	/**
	 * Skips the texture argument and re-reads it from the model through getTextureLocation, so the
	 * bound texture always follows the model; other arguments go unused.
	 */
	@Override
	public RenderType getRenderType(Changzhenfangkuaidianxin8TileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
