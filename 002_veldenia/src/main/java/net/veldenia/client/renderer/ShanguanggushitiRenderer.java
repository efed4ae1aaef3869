/*
 * Draws ShanguanggushitiEntity through GeckoLib's GeoEntityRenderer; the constructor passes the
 * renderer context plus a new ShanguanggushitiModel, which supplies geometry, texture and
 * animation.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.ShanguanggushitiModel;
import net.veldenia.entity.ShanguanggushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ShanguanggushitiRenderer extends GeoEntityRenderer<ShanguanggushitiEntity> {
	public ShanguanggushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new ShanguanggushitiModel());
	}
}
