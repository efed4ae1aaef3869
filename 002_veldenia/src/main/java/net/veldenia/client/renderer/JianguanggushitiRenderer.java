/*
 * Draws JianguanggushitiEntity by handing GeckoLib's GeoEntityRenderer a new
 * JianguanggushitiModel, which supplies geometry, texture and animations; no rendering step is
 * overridden here.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.JianguanggushitiModel;
import net.veldenia.entity.JianguanggushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class JianguanggushitiRenderer extends GeoEntityRenderer<JianguanggushitiEntity> {
	public JianguanggushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new JianguanggushitiModel());
	}
}
