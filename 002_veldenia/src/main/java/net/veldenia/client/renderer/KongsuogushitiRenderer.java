/*
 * Draws KongsuogushitiEntity by handing GeckoLib's GeoEntityRenderer a new KongsuogushitiModel,
 * which supplies geometry, texture and animations; no rendering step is overridden here.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.KongsuogushitiModel;
import net.veldenia.entity.KongsuogushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class KongsuogushitiRenderer extends GeoEntityRenderer<KongsuogushitiEntity> {
	public KongsuogushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new KongsuogushitiModel());
	}
}
