/*
 * Draws every LuEntity through GeckoLib's GeoEntityRenderer, which takes geometry, texture and
 * animations from the LuModel instance built in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.LuModel;
import net.veldenia.entity.LuEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class LuRenderer extends GeoEntityRenderer<LuEntity> {
	public LuRenderer(EntityRendererProvider.Context context) {
		super(context, new LuModel());
	}
}
