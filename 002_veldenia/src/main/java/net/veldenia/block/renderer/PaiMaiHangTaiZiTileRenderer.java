/*
 * Renders PaiMaiHangTaiZiTileEntity blocks with GeckoLib: the base renderer takes geometry,
 * animation and texture from the PaiMaiHangTaiZiBlockModel given here, and getRenderType selects
 * the buffer per draw.
 */
package net.veldenia.block.renderer;

import net.veldenia.block.entity.PaiMaiHangTaiZiTileEntity;
import net.veldenia.block.model.PaiMaiHangTaiZiBlockModel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib block renderer for PaiMaiHangTaiZiTileEntity, drawn translucently so texture alpha blends.
 */
public class PaiMaiHangTaiZiTileRenderer extends GeoBlockRenderer<PaiMaiHangTaiZiTileEntity> {
	public PaiMaiHangTaiZiTileRenderer() {
		// The model is created once and shared by every block entity this renderer draws.
		super(new PaiMaiHangTaiZiBlockModel());
	}

	@Override
	public RenderType getRenderType(PaiMaiHangTaiZiTileEntity animatable, ResourceLocation texture, MultiBufferSource bufferSource, float partialTick) {
		// The incoming texture is ignored, and getTextureLocation resolves the location again for
		// this animatable.
		return RenderType.entityTranslucent(getTextureLocation(animatable));
	}
}
