/*
 * Renders Changzhenfangkuaigufang2TileEntity with GeckoLib, using
 * Changzhenfangkuaigufang2BlockModel for geometry, animation and texture.
 */
package net.veldenia.block.renderer;

import net.veldenia.block.entity.Changzhenfangkuaigufang2TileEntity;
import net.veldenia.block.model.Changzhenfangkuaigufang2BlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib block renderer for Changzhenfangkuaigufang2TileEntity, drawn translucently so texture alpha blends.
 */
public class Changzhenfangkuaigufang2TileRenderer extends GeoBlockRenderer<Changzhenfangkuaigufang2TileEntity> {
	/**
	 * This model instance supplies every asset path the renderer draws.
	 */
	public Changzhenfangkuaigufang2TileRenderer() {
		super(new Changzhenfangkuaigufang2BlockModel());
	}

	/**
	 * Ignores the incoming texture and asks the model again through getTextureLocation, so the
	 * model's path always wins; bufferSource and partialTick are not used.
	 */
	@Override
	public RenderType getRenderType(Changzhenfangkuaigufang2TileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
