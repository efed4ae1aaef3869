/*
 * Binds one block entity type to its GeckoLib model and picks the render layer that it is drawn
 * in.
 */
package net.veldenia.block.renderer;

import net.veldenia.block.entity.DiCangHuaTileEntity;
import net.veldenia.block.model.DiCangHuaBlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib block renderer for DiCangHuaTileEntity, drawn translucently so texture alpha blends.
 */
public class DiCangHuaTileRenderer extends GeoBlockRenderer<DiCangHuaTileEntity> {
	/**
	 * Each renderer gets its own model instance, which GeoBlockRenderer uses for geometry, texture
	 * and animation.
	 */
	public DiCangHuaTileRenderer() {
		super(new DiCangHuaBlockModel());
	}

	/**
	 * The texture, bufferSource and partialTick arguments are ignored, and the texture is looked
	 * up again through the model.
	 */
	@Override
	public RenderType getRenderType(DiCangHuaTileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
