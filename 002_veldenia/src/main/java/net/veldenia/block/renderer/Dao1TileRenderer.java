/*
 * Binds one block entity type to its GeckoLib model and picks the render layer it is drawn in.
 */
package net.veldenia.block.renderer;

import net.veldenia.block.entity.Dao1TileEntity;
import net.veldenia.block.model.Dao1BlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib block renderer for Dao1TileEntity, drawn translucently so texture alpha blends.
 */
public class Dao1TileRenderer extends GeoBlockRenderer<Dao1TileEntity> {
	/**
	 * Each renderer gets its own model instance, which GeoBlockRenderer uses for geometry, texture
	 * and animation.
	 */
	public Dao1TileRenderer() {
		super(new Dao1BlockModel());
	}

	/**
	 * The texture, bufferSource and partialTick arguments are ignored, and the texture is looked
	 * up again through the model.
	 */
	@Override
	public RenderType getRenderType(Dao1TileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
