/*
 * Draws JishigushitiEntity by passing GeckoLib's GeoEntityRenderer a new JishigushitiModel, which
 * supplies geometry, texture and animations; all rendering behaviour is inherited unchanged.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.JishigushitiModel;
import net.veldenia.entity.JishigushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class JishigushitiRenderer extends GeoEntityRenderer<JishigushitiEntity> {
	public JishigushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new JishigushitiModel());
	}
}
