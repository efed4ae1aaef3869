/*
 * Renders Changzhenfangkuaigufang3TileEntity through GeckoLib, with geometry, animation and
 * texture from Changzhenfangkuaigufang3BlockModel.
 */
package net.veldenia.block.renderer;

import net.veldenia.block.entity.Changzhenfangkuaigufang3TileEntity;
import net.veldenia.block.model.Changzhenfangkuaigufang3BlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib block renderer for Changzhenfangkuaigufang3TileEntity, drawn translucently so texture alpha blends.
 */
public class Changzhenfangkuaigufang3TileRenderer extends GeoBlockRenderer<Changzhenfangkuaigufang3TileEntity> {
	/**
	 * Each renderer owns the model created here; every asset location flows from it.
	 */
	public Changzhenfangkuaigufang3TileRenderer() {
		super(new Changzhenfangkuaigufang3BlockModel());
	}

	/**
	 * The texture argument is not read; getTextureLocation returns the model's texture, so editing
	 * the model's path is what changes the bound texture.
	 */
	@Override
	public RenderType getRenderType(Changzhenfangkuaigufang3TileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
