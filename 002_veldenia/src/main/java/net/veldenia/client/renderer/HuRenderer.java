/*
 * Draws HuEntity through GeckoLib's GeoEntityRenderer, which takes geometry, texture and
 * animations from a new HuModel; nothing is overridden.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.HuModel;
import net.veldenia.entity.HuEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class HuRenderer extends GeoEntityRenderer<HuEntity> {
	public HuRenderer(EntityRendererProvider.Context context) {
		super(context, new HuModel());
	}
}
