/*
 * Draws FenshengushitiEntity by handing GeckoLib's GeoEntityRenderer a new FenshengushitiModel,
 * which supplies geometry, texture and animations; no rendering step is overridden here.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.FenshengushitiModel;
import net.veldenia.entity.FenshengushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class FenshengushitiRenderer extends GeoEntityRenderer<FenshengushitiEntity> {
	public FenshengushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new FenshengushitiModel());
	}
}
