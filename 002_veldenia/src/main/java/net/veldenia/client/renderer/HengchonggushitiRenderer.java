/*
 * Draws HengchonggushitiEntity by handing GeckoLib's GeoEntityRenderer a new
 * HengchonggushitiModel, which supplies geometry, texture and animations; no rendering step is
 * overridden here.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.HengchonggushitiModel;
import net.veldenia.entity.HengchonggushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class HengchonggushitiRenderer extends GeoEntityRenderer<HengchonggushitiEntity> {
	public HengchonggushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new HengchonggushitiModel());
	}
}
