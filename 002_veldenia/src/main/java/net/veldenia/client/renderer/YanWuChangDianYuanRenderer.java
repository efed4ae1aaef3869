/*
 * Draws YanWuChangDianYuanEntity with GeckoLib's GeoEntityRenderer, which takes geometry, texture
 * and animation from the YanWuChangDianYuanModel instance created in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.YanWuChangDianYuanModel;
import net.veldenia.entity.YanWuChangDianYuanEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class YanWuChangDianYuanRenderer extends GeoEntityRenderer<YanWuChangDianYuanEntity> {
	public YanWuChangDianYuanRenderer(EntityRendererProvider.Context context) {
		super(context, new YanWuChangDianYuanModel());
	}
}
