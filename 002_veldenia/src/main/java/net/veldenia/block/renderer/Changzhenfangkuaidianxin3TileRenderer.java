/*
 * Renders Changzhenfangkuaidianxin3TileEntity with GeckoLib, taking geometry, animation and
 * texture from Changzhenfangkuaidianxin3BlockModel.
 */
package net.veldenia.block.renderer;

import net.veldenia.block.entity.Changzhenfangkuaidianxin3TileEntity;
import net.veldenia.block.model.Changzhenfangkuaidianxin3BlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib block renderer for Changzhenfangkuaidianxin3TileEntity, drawn translucently so texture alpha blends.
 */
public class Changzhenfangkuaidianxin3TileRenderer extends GeoBlockRenderer<Changzhenfangkuaidianxin3TileEntity> {
	/**
	 * The model handed to super here supplies every asset location this renderer uses.
	 */
	public Changzhenfangkuaidianxin3TileRenderer() {
		super(new Changzhenfangkuaidianxin3BlockModel());
	}

	/**
	 * Ignores the passed texture and asks the model again through getTextureLocation, so the
	 * model's path always wins; bufferSource and partialTick are unused.
	 */
	@Override
	public RenderType getRenderType(Changzhenfangkuaidianxin3TileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
