/*
 * Renders ChangzhenfangkuaigufangTileEntity with GeckoLib, taking every asset from
 * ChangzhenfangkuaigufangBlockModel.
 */
package net.veldenia.block.renderer;

import net.veldenia.block.entity.ChangzhenfangkuaigufangTileEntity;
import net.veldenia.block.model.ChangzhenfangkuaigufangBlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib block renderer for ChangzhenfangkuaigufangTileEntity, drawn translucently so texture alpha blends.
 */
public class ChangzhenfangkuaigufangTileRenderer extends GeoBlockRenderer<ChangzhenfangkuaigufangTileEntity> {
	/**
	 * The model built here is the one source of geometry, animation and texture.
	 */
	public ChangzhenfangkuaigufangTileRenderer() {
		super(new ChangzhenfangkuaigufangBlockModel());
	}

	/**
	 * Skips the passed texture and re-reads it from the model via getTextureLocation, so the bound
	 * texture always follows the model; bufferSource and partialTick go unused.
	 */
	@Override
	public RenderType getRenderType(ChangzhenfangkuaigufangTileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
