/*
 * Draws JinlongEntity through GeckoLib's GeoEntityRenderer, which takes geometry, texture and
 * animations from a new JinlongModel; nothing else is overridden.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.JinlongModel;
import net.veldenia.entity.JinlongEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class JinlongRenderer extends GeoEntityRenderer<JinlongEntity> {
	public JinlongRenderer(EntityRendererProvider.Context context) {
		super(context, new JinlongModel());
	}
}
