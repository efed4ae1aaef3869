/*
 * Renders Changzhenfangkuaijiu1TileEntity through GeckoLib, using Changzhenfangkuaijiu1BlockModel
 * for geometry, animation and texture.
 */
package net.veldenia.block.renderer;

import net.veldenia.block.entity.Changzhenfangkuaijiu1TileEntity;
import net.veldenia.block.model.Changzhenfangkuaijiu1BlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib block renderer for Changzhenfangkuaijiu1TileEntity, drawn translucently so texture alpha blends.
 */
public class Changzhenfangkuaijiu1TileRenderer extends GeoBlockRenderer<Changzhenfangkuaijiu1TileEntity> {
	/**
	 * Swapping the model built here changes all three assets this renderer draws.
	 */
	public Changzhenfangkuaijiu1TileRenderer() {
		super(new Changzhenfangkuaijiu1BlockModel());
	}

	/**
	 * The texture parameter is ignored; getTextureLocation re-reads it from the model, so the
	 * render type always binds the model's path, and the other arguments go unused.
	 */
	@Override
	public RenderType getRenderType(Changzhenfangkuaijiu1TileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
