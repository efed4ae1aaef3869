/*
 * Renders ChunyugushshitiEntity through GeckoLib's GeoEntityRenderer, handing it the provider
 * context and a new ChunyugushshitiModel; every rendering step is inherited unchanged.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.ChunyugushshitiModel;
import net.veldenia.entity.ChunyugushshitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ChunyugushshitiRenderer extends GeoEntityRenderer<ChunyugushshitiEntity> {
	public ChunyugushshitiRenderer(EntityRendererProvider.Context context) {
		super(context, new ChunyugushshitiModel());
	}
}
