/*
 * Renders XiaoYuanYueLingEntity with GeckoLib's GeoEntityRenderer, which receives the renderer
 * context and a new XiaoYuanYueLingModel; every drawing step is inherited.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XiaoYuanYueLingModel;
import net.veldenia.entity.XiaoYuanYueLingEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XiaoYuanYueLingRenderer extends GeoEntityRenderer<XiaoYuanYueLingEntity> {
	public XiaoYuanYueLingRenderer(EntityRendererProvider.Context context) {
		super(context, new XiaoYuanYueLingModel());
	}
}
