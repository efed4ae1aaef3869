/*
 * Draws YueAoYanQuanEntity with GeckoLib's GeoEntityRenderer, which takes geometry, texture and
 * animation from the YueAoYanQuanModel instance created in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.YueAoYanQuanModel;
import net.veldenia.entity.YueAoYanQuanEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class YueAoYanQuanRenderer extends GeoEntityRenderer<YueAoYanQuanEntity> {
	public YueAoYanQuanRenderer(EntityRendererProvider.Context context) {
		super(context, new YueAoYanQuanModel());
	}
}
