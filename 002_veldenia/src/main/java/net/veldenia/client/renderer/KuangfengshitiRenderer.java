/*
 * Draws KuangfengshitiEntity by handing GeckoLib's GeoEntityRenderer a new KuangfengshitiModel,
 * which supplies geometry, texture and animations; no rendering step is overridden here.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.KuangfengshitiModel;
import net.veldenia.entity.KuangfengshitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class KuangfengshitiRenderer extends GeoEntityRenderer<KuangfengshitiEntity> {
	public KuangfengshitiRenderer(EntityRendererProvider.Context context) {
		super(context, new KuangfengshitiModel());
	}
}
