/*
 * Draws YanWuChangGuXiuEntity with GeckoLib's GeoEntityRenderer, which takes geometry, texture and
 * animation from the YanWuChangGuXiuModel instance created in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.YanWuChangGuXiuModel;
import net.veldenia.entity.YanWuChangGuXiuEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class YanWuChangGuXiuRenderer extends GeoEntityRenderer<YanWuChangGuXiuEntity> {
	public YanWuChangGuXiuRenderer(EntityRendererProvider.Context context) {
		super(context, new YanWuChangGuXiuModel());
	}
}
