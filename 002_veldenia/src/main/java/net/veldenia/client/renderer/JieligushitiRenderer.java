/*
 * Draws JieligushitiEntity by passing GeckoLib's GeoEntityRenderer a new JieligushitiModel, which
 * supplies geometry, texture and animations; all rendering behaviour is inherited unchanged.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.JieligushitiModel;
import net.veldenia.entity.JieligushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class JieligushitiRenderer extends GeoEntityRenderer<JieligushitiEntity> {
	public JieligushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new JieligushitiModel());
	}
}
