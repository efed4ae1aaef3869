/*
 * Draws LianchenluEntity by passing GeckoLib's GeoEntityRenderer a new LianchenluModel, which
 * supplies geometry, texture and animations; all rendering behaviour is inherited unchanged.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.LianchenluModel;
import net.veldenia.entity.LianchenluEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class LianchenluRenderer extends GeoEntityRenderer<LianchenluEntity> {
	public LianchenluRenderer(EntityRendererProvider.Context context) {
		super(context, new LianchenluModel());
	}
}
