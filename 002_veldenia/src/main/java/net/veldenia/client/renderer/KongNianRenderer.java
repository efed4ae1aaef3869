/*
 * Draws KongNianEntity through GeckoLib's GeoEntityRenderer, which takes geometry, texture and
 * animations from a new KongNianModel; nothing else is overridden.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.KongNianModel;
import net.veldenia.entity.KongNianEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class KongNianRenderer extends GeoEntityRenderer<KongNianEntity> {
	public KongNianRenderer(EntityRendererProvider.Context context) {
		super(context, new KongNianModel());
	}
}
