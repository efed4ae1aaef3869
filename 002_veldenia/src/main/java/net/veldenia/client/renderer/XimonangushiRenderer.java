/*
 * Draws XimonangushiEntity using GeckoLib's GeoEntityRenderer; the constructor pairs the given
 * renderer context with a freshly built XimonangushiModel and nothing more.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XimonangushiModel;
import net.veldenia.entity.XimonangushiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XimonangushiRenderer extends GeoEntityRenderer<XimonangushiEntity> {
	public XimonangushiRenderer(EntityRendererProvider.Context context) {
		super(context, new XimonangushiModel());
	}
}
