/*
 * Draws XiaoYanXuQuanEntity via GeckoLib's GeoEntityRenderer; the constructor hands over the
 * renderer context and a new XiaoYanXuQuanModel and overrides nothing.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XiaoYanXuQuanModel;
import net.veldenia.entity.XiaoYanXuQuanEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XiaoYanXuQuanRenderer extends GeoEntityRenderer<XiaoYanXuQuanEntity> {
	public XiaoYanXuQuanRenderer(EntityRendererProvider.Context context) {
		super(context, new XiaoYanXuQuanModel());
	}
}
