/*
 * Draws ShibigushitiEntity through GeckoLib's GeoEntityRenderer, which takes its geometry, texture
 * and animation from the ShibigushitiModel instance created in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.ShibigushitiModel;
import net.veldenia.entity.ShibigushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ShibigushitiRenderer extends GeoEntityRenderer<ShibigushitiEntity> {
	public ShibigushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new ShibigushitiModel());
	}
}
