/*
 * Renders BeiyuannvguxiuEntity with GeckoLib; the constructor hands the provider context and a new
 * BeiyuannvguxiuModel to GeoEntityRenderer, which performs all drawing without changes.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.BeiyuannvguxiuModel;
import net.veldenia.entity.BeiyuannvguxiuEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BeiyuannvguxiuRenderer extends GeoEntityRenderer<BeiyuannvguxiuEntity> {
	public BeiyuannvguxiuRenderer(EntityRendererProvider.Context context) {
		super(context, new BeiyuannvguxiuModel());
	}
}
