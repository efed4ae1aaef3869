/*
 * Renders XiaoHuEntity with GeckoLib's GeoEntityRenderer, supplying the renderer context and a
 * freshly created XiaoHuModel; nothing else is overridden.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XiaoHuModel;
import net.veldenia.entity.XiaoHuEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XiaoHuRenderer extends GeoEntityRenderer<XiaoHuEntity> {
	public XiaoHuRenderer(EntityRendererProvider.Context context) {
		super(context, new XiaoHuModel());
	}
}
