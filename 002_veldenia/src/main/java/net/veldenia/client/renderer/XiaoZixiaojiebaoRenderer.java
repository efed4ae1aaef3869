/*
 * Renders XiaoZixiaojiebaoEntity via GeckoLib's GeoEntityRenderer, supplying the Minecraft
 * renderer context and a freshly created XiaoZixiaojiebaoModel; nothing else is overridden.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XiaoZixiaojiebaoModel;
import net.veldenia.entity.XiaoZixiaojiebaoEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XiaoZixiaojiebaoRenderer extends GeoEntityRenderer<XiaoZixiaojiebaoEntity> {
	public XiaoZixiaojiebaoRenderer(EntityRendererProvider.Context context) {
		super(context, new XiaoZixiaojiebaoModel());
	}
}
