/*
 * Renders Changzhenfangkuaidianxin7TileEntity with GeckoLib, taking geometry, animation and
 * texture from Changzhenfangkuaidianxin7BlockModel.
 */
package net.veldenia.block.renderer;

import net.veldenia.block.entity.Changzhenfangkuaidianxin7TileEntity;
import net.veldenia.block.model.Changzhenfangkuaidianxin7BlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib block renderer for Changzhenfangkuaidianxin7TileEntity, drawn translucently so texture alpha blends.
 */
public class Changzhenfangkuaidianxin7TileRenderer extends GeoBlockRenderer<Changzhenfangkuaidianxin7TileEntity> {
	/**
	 * Each renderer owns the model created here; all asset locations flow from it.
	 */
	public Changzhenfangkuaidianxin7TileRenderer() {
		super(new Changzhenfangkuaidianxin7BlockModel());
	}

	/**
	 * The incoming texture is ignored; getTextureLocation asks the model, so editing the model's
	 * texture path is what changes the bound texture.
	 */
	@Override
	public RenderType getRenderType(Changzhenfangkuaidianxin7TileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
