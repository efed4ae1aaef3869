/*
 * Draws XiaoYueAoYanQuanEntity through GeckoLib's GeoEntityRenderer; the constructor's one job is
 * giving the superclass the renderer context and a new XiaoYueAoYanQuanModel.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XiaoYueAoYanQuanModel;
import net.veldenia.entity.XiaoYueAoYanQuanEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XiaoYueAoYanQuanRenderer extends GeoEntityRenderer<XiaoYueAoYanQuanEntity> {
	public XiaoYueAoYanQuanRenderer(EntityRendererProvider.Context context) {
		super(context, new XiaoYueAoYanQuanModel());
	}
}
