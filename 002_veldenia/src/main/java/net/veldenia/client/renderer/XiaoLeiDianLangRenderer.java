/*
 * Draws XiaoLeiDianLangEntity through GeckoLib's GeoEntityRenderer; all rendering is inherited,
 * the constructor supplying the renderer context and a new XiaoLeiDianLangModel.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XiaoLeiDianLangModel;
import net.veldenia.entity.XiaoLeiDianLangEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XiaoLeiDianLangRenderer extends GeoEntityRenderer<XiaoLeiDianLangEntity> {
	public XiaoLeiDianLangRenderer(EntityRendererProvider.Context context) {
		super(context, new XiaoLeiDianLangModel());
	}
}
