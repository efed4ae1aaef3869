/*
 * Draws HongXiongEntity through GeckoLib's GeoEntityRenderer, which takes geometry, texture and
 * animations from a new HongXiongModel; nothing else is overridden.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.HongXiongModel;
import net.veldenia.entity.HongXiongEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class HongXiongRenderer extends GeoEntityRenderer<HongXiongEntity> {
	public HongXiongRenderer(EntityRendererProvider.Context context) {
		super(context, new HongXiongModel());
	}
}
