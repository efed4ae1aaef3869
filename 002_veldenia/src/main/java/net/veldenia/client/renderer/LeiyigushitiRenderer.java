/*
 * Draws LeiyigushitiEntity by passing GeckoLib's GeoEntityRenderer a new LeiyigushitiModel, which
 * supplies geometry, texture and animations; all rendering behaviour is inherited unchanged.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.LeiyigushitiModel;
import net.veldenia.entity.LeiyigushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class LeiyigushitiRenderer extends GeoEntityRenderer<LeiyigushitiEntity> {
	public LeiyigushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new LeiyigushitiModel());
	}
}
