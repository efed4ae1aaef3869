/*
 * Renders FeishazoushishitiEntity via GeoEntityRenderer, built from the provider context and a
 * fresh FeishazoushishitiModel; no rendering step is overridden, so GeckoLib's default drawing
 * applies to this entity unchanged.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.FeishazoushishitiModel;
import net.veldenia.entity.FeishazoushishitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class FeishazoushishitiRenderer extends GeoEntityRenderer<FeishazoushishitiEntity> {
	public FeishazoushishitiRenderer(EntityRendererProvider.Context context) {
		super(context, new FeishazoushishitiModel());
	}
}
