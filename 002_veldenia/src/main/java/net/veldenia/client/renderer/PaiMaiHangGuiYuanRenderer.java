/*
 * Renders PaiMaiHangGuiYuanEntity through GeckoLib's GeoEntityRenderer; its own
 * PaiMaiHangGuiYuanModel instance supplies the geometry, texture and animation resources the base
 * class draws.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.PaiMaiHangGuiYuanModel;
import net.veldenia.entity.PaiMaiHangGuiYuanEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class PaiMaiHangGuiYuanRenderer extends GeoEntityRenderer<PaiMaiHangGuiYuanEntity> {
	public PaiMaiHangGuiYuanRenderer(EntityRendererProvider.Context context) {
		super(context, new PaiMaiHangGuiYuanModel());
	}
}
