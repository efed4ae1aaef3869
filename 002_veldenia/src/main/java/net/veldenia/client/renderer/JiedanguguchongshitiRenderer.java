/*
 * Draws JiedanguguchongshitiEntity by handing GeckoLib's GeoEntityRenderer a new
 * JiedanguguchongshitiModel, which supplies the geometry, texture and animations; no rendering
 * step is overridden here.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.JiedanguguchongshitiModel;
import net.veldenia.entity.JiedanguguchongshitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class JiedanguguchongshitiRenderer extends GeoEntityRenderer<JiedanguguchongshitiEntity> {
	public JiedanguguchongshitiRenderer(EntityRendererProvider.Context context) {
		super(context, new JiedanguguchongshitiModel());
	}
}
