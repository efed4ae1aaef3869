/*
 * Draws LingboheEntity through GeckoLib's GeoEntityRenderer, which takes geometry, texture and
 * animations from a new LingboheModel; nothing else is overridden.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.LingboheModel;
import net.veldenia.entity.LingboheEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class LingboheRenderer extends GeoEntityRenderer<LingboheEntity> {
	public LingboheRenderer(EntityRendererProvider.Context context) {
		super(context, new LingboheModel());
	}
}
