/*
 * Renders ShiYingSheEntity with GeckoLib: the constructor hands the renderer context and a new
 * ShiYingSheModel to GeoEntityRenderer, which does all drawing and animating.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.ShiYingSheModel;
import net.veldenia.entity.ShiYingSheEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ShiYingSheRenderer extends GeoEntityRenderer<ShiYingSheEntity> {
	public ShiYingSheRenderer(EntityRendererProvider.Context context) {
		super(context, new ShiYingSheModel());
	}
}
