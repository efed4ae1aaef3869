/*
 * Draws LiandingjieluEntity by passing GeckoLib's GeoEntityRenderer a new LiandingjieluModel,
 * which supplies geometry, texture and animations; all rendering behaviour is inherited unchanged.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.LiandingjieluModel;
import net.veldenia.entity.LiandingjieluEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class LiandingjieluRenderer extends GeoEntityRenderer<LiandingjieluEntity> {
	public LiandingjieluRenderer(EntityRendererProvider.Context context) {
		super(context, new LiandingjieluModel());
	}
}
