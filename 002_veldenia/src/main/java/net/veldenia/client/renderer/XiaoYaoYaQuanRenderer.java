/*
 * Renders XiaoYaoYaQuanEntity using GeckoLib's GeoEntityRenderer, which does all the work once
 * given the renderer context and a new XiaoYaoYaQuanModel.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XiaoYaoYaQuanModel;
import net.veldenia.entity.XiaoYaoYaQuanEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XiaoYaoYaQuanRenderer extends GeoEntityRenderer<XiaoYaoYaQuanEntity> {
	public XiaoYaoYaQuanRenderer(EntityRendererProvider.Context context) {
		super(context, new XiaoYaoYaQuanModel());
	}
}
