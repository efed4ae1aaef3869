/*
 * Renders XiaoHaoDianLangEntity through GeckoLib's GeoEntityRenderer, handing it the Minecraft
 * renderer context and a new XiaoHaoDianLangModel; no method is overridden.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XiaoHaoDianLangModel;
import net.veldenia.entity.XiaoHaoDianLangEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XiaoHaoDianLangRenderer extends GeoEntityRenderer<XiaoHaoDianLangEntity> {
	public XiaoHaoDianLangRenderer(EntityRendererProvider.Context context) {
		super(context, new XiaoHaoDianLangModel());
	}
}
