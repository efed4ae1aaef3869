/*
 * Renders XiaoLieYanXiongEntity through GeckoLib's GeoEntityRenderer, which receives the renderer
 * context and a newly built XiaoLieYanXiongModel; nothing else changes.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XiaoLieYanXiongModel;
import net.veldenia.entity.XiaoLieYanXiongEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XiaoLieYanXiongRenderer extends GeoEntityRenderer<XiaoLieYanXiongEntity> {
	public XiaoLieYanXiongRenderer(EntityRendererProvider.Context context) {
		super(context, new XiaoLieYanXiongModel());
	}
}
