/*
 * Renders XiaoDianLangEntity using GeckoLib's GeoEntityRenderer, which receives the renderer
 * context and a newly built XiaoDianLangModel; nothing else is customised.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XiaoDianLangModel;
import net.veldenia.entity.XiaoDianLangEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XiaoDianLangRenderer extends GeoEntityRenderer<XiaoDianLangEntity> {
	public XiaoDianLangRenderer(EntityRendererProvider.Context context) {
		super(context, new XiaoDianLangModel());
	}
}
