/*
 * Renders Changzhenfangkuaidianxin4TileEntity through GeckoLib, using
 * Changzhenfangkuaidianxin4BlockModel for geometry, animation and texture.
 */
package net.veldenia.block.renderer;

import net.veldenia.block.entity.Changzhenfangkuaidianxin4TileEntity;
import net.veldenia.block.model.Changzhenfangkuaidianxin4BlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib block renderer for Changzhenfangkuaidianxin4TileEntity, drawn translucently so texture alpha blends.
 */
public class Changzhenfangkuaidianxin4TileRenderer extends GeoBlockRenderer<Changzhenfangkuaidianxin4TileEntity> {
	/**
	 * Replacing the model built here would change all three assets of this renderer at once.
	 */
	public Changzhenfangkuaidianxin4TileRenderer() {
		super(new Changzhenfangkuaidianxin4BlockModel());
	}

	/**
	 * The supplied texture is dropped; getTextureLocation fetches the model's texture, so the
	 * render type always binds the model's path.
	 */
	@Override
	public RenderType getRenderType(Changzhenfangkuaidianxin4TileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
