/*
 * Renders ShuibigushitiEntity with GeckoLib: the constructor hands the renderer context and a new
 * ShuibigushitiModel to GeoEntityRenderer, which does all drawing and animating.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.ShuibigushitiModel;
import net.veldenia.entity.ShuibigushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ShuibigushitiRenderer extends GeoEntityRenderer<ShuibigushitiEntity> {
	public ShuibigushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new ShuibigushitiModel());
	}
}
