/*
 * Renders XiaoXunjiejinbaoEntity through GeckoLib's GeoEntityRenderer, giving it the renderer
 * context and a freshly built XiaoXunjiejinbaoModel; nothing else is customised.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XiaoXunjiejinbaoModel;
import net.veldenia.entity.XiaoXunjiejinbaoEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XiaoXunjiejinbaoRenderer extends GeoEntityRenderer<XiaoXunjiejinbaoEntity> {
	public XiaoXunjiejinbaoRenderer(EntityRendererProvider.Context context) {
		super(context, new XiaoXunjiejinbaoModel());
	}
}
