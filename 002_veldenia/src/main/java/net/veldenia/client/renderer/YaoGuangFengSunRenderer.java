/*
 * Draws YaoGuangFengSunEntity with GeckoLib's GeoEntityRenderer, which takes geometry, texture and
 * animation from the YaoGuangFengSunModel instance created in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.YaoGuangFengSunModel;
import net.veldenia.entity.YaoGuangFengSunEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class YaoGuangFengSunRenderer extends GeoEntityRenderer<YaoGuangFengSunEntity> {
	public YaoGuangFengSunRenderer(EntityRendererProvider.Context context) {
		super(context, new YaoGuangFengSunModel());
	}
}
