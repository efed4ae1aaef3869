/*
 * Renders XiaoLeiGuanTouLangEntity via GeckoLib's GeoEntityRenderer; the constructor's single job
 * is handing the superclass the renderer context and a freshly created XiaoLeiGuanTouLangModel.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XiaoLeiGuanTouLangModel;
import net.veldenia.entity.XiaoLeiGuanTouLangEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XiaoLeiGuanTouLangRenderer extends GeoEntityRenderer<XiaoLeiGuanTouLangEntity> {
	public XiaoLeiGuanTouLangRenderer(EntityRendererProvider.Context context) {
		super(context, new XiaoLeiGuanTouLangModel());
	}
}
