/*
 * Draws XuYingMaEntity through GeckoLib's GeoEntityRenderer; the constructor only hands the
 * superclass the renderer context and a new XuYingMaModel.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XuYingMaModel;
import net.veldenia.entity.XuYingMaEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XuYingMaRenderer extends GeoEntityRenderer<XuYingMaEntity> {
	public XuYingMaRenderer(EntityRendererProvider.Context context) {
		super(context, new XuYingMaModel());
	}
}
