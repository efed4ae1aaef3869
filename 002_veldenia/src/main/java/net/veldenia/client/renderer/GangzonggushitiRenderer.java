/*
 * Draws GangzonggushitiEntity by handing GeckoLib's GeoEntityRenderer a new GangzonggushitiModel,
 * which supplies geometry, texture and animations; no rendering step is overridden here.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.GangzonggushitiModel;
import net.veldenia.entity.GangzonggushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class GangzonggushitiRenderer extends GeoEntityRenderer<GangzonggushitiEntity> {
	public GangzonggushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new GangzonggushitiModel());
	}
}
