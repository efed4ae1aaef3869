/*
 * Draws XiaoJinFengHuEntity via GeckoLib's GeoEntityRenderer; the constructor only pairs the
 * incoming renderer context with a freshly built XiaoJinFengHuModel.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XiaoJinFengHuModel;
import net.veldenia.entity.XiaoJinFengHuEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XiaoJinFengHuRenderer extends GeoEntityRenderer<XiaoJinFengHuEntity> {
	public XiaoJinFengHuRenderer(EntityRendererProvider.Context context) {
		super(context, new XiaoJinFengHuModel());
	}
}
