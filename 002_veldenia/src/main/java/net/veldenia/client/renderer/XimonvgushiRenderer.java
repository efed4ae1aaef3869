/*
 * Draws XimonvgushiEntity through GeckoLib's GeoEntityRenderer; the constructor supplies the
 * renderer context and a new XimonvgushiModel and overrides no behaviour.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XimonvgushiModel;
import net.veldenia.entity.XimonvgushiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XimonvgushiRenderer extends GeoEntityRenderer<XimonvgushiEntity> {
	public XimonvgushiRenderer(EntityRendererProvider.Context context) {
		super(context, new XimonvgushiModel());
	}
}
