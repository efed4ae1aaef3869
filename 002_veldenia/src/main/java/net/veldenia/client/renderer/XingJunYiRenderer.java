/*
 * Renders XingJunYiEntity via GeckoLib's GeoEntityRenderer, passing the renderer context and a
 * freshly created XingJunYiModel; nothing else is customised.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XingJunYiModel;
import net.veldenia.entity.XingJunYiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XingJunYiRenderer extends GeoEntityRenderer<XingJunYiEntity> {
	public XingJunYiRenderer(EntityRendererProvider.Context context) {
		super(context, new XingJunYiModel());
	}
}
