/*
 * Draws PaiMaiHangDianYuanEntity through GeckoLib, handing the renderer context and a new
 * PaiMaiHangDianYuanModel to GeoEntityRenderer, which performs all rendering since nothing is
 * overridden.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.PaiMaiHangDianYuanModel;
import net.veldenia.entity.PaiMaiHangDianYuanEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class PaiMaiHangDianYuanRenderer extends GeoEntityRenderer<PaiMaiHangDianYuanEntity> {
	public PaiMaiHangDianYuanRenderer(EntityRendererProvider.Context context) {
		super(context, new PaiMaiHangDianYuanModel());
	}
}
