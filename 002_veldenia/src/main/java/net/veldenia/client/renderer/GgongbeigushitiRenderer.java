/*
 * Draws GgongbeigushitiEntity by handing GeckoLib's GeoEntityRenderer a new GgongbeigushitiModel,
 * which supplies geometry, texture and animations; no rendering step is overridden here.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.GgongbeigushitiModel;
import net.veldenia.entity.GgongbeigushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class GgongbeigushitiRenderer extends GeoEntityRenderer<GgongbeigushitiEntity> {
	public GgongbeigushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new GgongbeigushitiModel());
	}
}
