/*
 * Draws HeizonggushitiEntity by handing GeckoLib's GeoEntityRenderer a new HeizonggushitiModel,
 * which supplies geometry, texture and animations; no rendering step is overridden here.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.HeizonggushitiModel;
import net.veldenia.entity.HeizonggushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class HeizonggushitiRenderer extends GeoEntityRenderer<HeizonggushitiEntity> {
	public HeizonggushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new HeizonggushitiModel());
	}
}
