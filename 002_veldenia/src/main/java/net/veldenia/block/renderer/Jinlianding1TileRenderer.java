/*
 * Draws Jinlianding1TileEntity blocks through GeckoLib: the constructor gives the base renderer a
 * Jinlianding1BlockModel for geometry, animation and texture, and getRenderType picks the buffer
 * for each draw.
 */
package net.veldenia.block.renderer;

import net.veldenia.block.entity.Jinlianding1TileEntity;
import net.veldenia.block.model.Jinlianding1BlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib block renderer for Jinlianding1TileEntity, drawn translucently so texture alpha blends.
 */
public class Jinlianding1TileRenderer extends GeoBlockRenderer<Jinlianding1TileEntity> {
	public Jinlianding1TileRenderer() {
		// One model instance serves every block entity this renderer draws.
		super(new Jinlianding1BlockModel());
	}

	@Override
	public RenderType getRenderType(Jinlianding1TileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The texture argument is ignored, and the location is fetched again through
		// getTextureLocation.
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
