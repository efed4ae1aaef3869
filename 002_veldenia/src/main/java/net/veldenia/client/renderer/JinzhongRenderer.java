/*
 * Draws JinzhongEntity through GeckoLib's GeoEntityRenderer, which takes geometry, texture and
 * animations from a new JinzhongModel; nothing else is overridden.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.JinzhongModel;
import net.veldenia.entity.JinzhongEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class JinzhongRenderer extends GeoEntityRenderer<JinzhongEntity> {
	public JinzhongRenderer(EntityRendererProvider.Context context) {
		super(context, new JinzhongModel());
	}
}
