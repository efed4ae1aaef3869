/*
 * Renders XuYingNiuEntity via GeckoLib's GeoEntityRenderer, passing the Minecraft renderer context
 * and a new XuYingNiuModel; all drawing is inherited.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XuYingNiuModel;
import net.veldenia.entity.XuYingNiuEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XuYingNiuRenderer extends GeoEntityRenderer<XuYingNiuEntity> {
	public XuYingNiuRenderer(EntityRendererProvider.Context context) {
		super(context, new XuYingNiuModel());
	}
}
