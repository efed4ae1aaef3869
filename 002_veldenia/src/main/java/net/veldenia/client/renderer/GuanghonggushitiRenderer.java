/*
 * Draws GuanghonggushitiEntity by handing GeckoLib's GeoEntityRenderer a new
 * GuanghonggushitiModel, which supplies geometry, texture and animations; no rendering step is
 * overridden here.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.GuanghonggushitiModel;
import net.veldenia.entity.GuanghonggushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class GuanghonggushitiRenderer extends GeoEntityRenderer<GuanghonggushitiEntity> {
	public GuanghonggushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new GuanghonggushitiModel());
	}
}
