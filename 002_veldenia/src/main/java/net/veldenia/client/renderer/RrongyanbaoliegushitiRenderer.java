/*
 * Renders RrongyanbaoliegushitiEntity with GeckoLib: the constructor hands the renderer context
 * and a fresh RrongyanbaoliegushitiModel to GeoEntityRenderer, which performs all drawing and
 * animation, one model per renderer.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.RrongyanbaoliegushitiModel;
import net.veldenia.entity.RrongyanbaoliegushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class RrongyanbaoliegushitiRenderer extends GeoEntityRenderer<RrongyanbaoliegushitiEntity> {
	public RrongyanbaoliegushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new RrongyanbaoliegushitiModel());
	}
}
