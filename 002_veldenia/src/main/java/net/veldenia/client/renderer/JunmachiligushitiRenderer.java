/*
 * Draws JunmachiligushitiEntity by handing GeckoLib's GeoEntityRenderer a new
 * JunmachiligushitiModel, which supplies the geometry, texture and animations; no rendering step
 * is overridden here.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.JunmachiligushitiModel;
import net.veldenia.entity.JunmachiligushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class JunmachiligushitiRenderer extends GeoEntityRenderer<JunmachiligushitiEntity> {
	public JunmachiligushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new JunmachiligushitiModel());
	}
}
