/*
 * Renders XuYingGuiEntity with GeckoLib's GeoEntityRenderer, which receives the renderer context
 * and a freshly created XuYingGuiModel; nothing is overridden.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XuYingGuiModel;
import net.veldenia.entity.XuYingGuiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XuYingGuiRenderer extends GeoEntityRenderer<XuYingGuiEntity> {
	public XuYingGuiRenderer(EntityRendererProvider.Context context) {
		super(context, new XuYingGuiModel());
	}
}
