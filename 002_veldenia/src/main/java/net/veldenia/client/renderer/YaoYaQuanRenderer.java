/*
 * Draws YaoYaQuanEntity with GeckoLib's GeoEntityRenderer, which takes geometry, texture and
 * animation from the YaoYaQuanModel instance created in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.YaoYaQuanModel;
import net.veldenia.entity.YaoYaQuanEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class YaoYaQuanRenderer extends GeoEntityRenderer<YaoYaQuanEntity> {
	public YaoYaQuanRenderer(EntityRendererProvider.Context context) {
		super(context, new YaoYaQuanModel());
	}
}
