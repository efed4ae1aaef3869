/*
 * Draws RongyaowuqiangEntity through GeckoLib's GeoEntityRenderer; the constructor passes the
 * renderer context plus a new RongyaowuqiangModel, which supplies geometry, texture and animation.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.RongyaowuqiangModel;
import net.veldenia.entity.RongyaowuqiangEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class RongyaowuqiangRenderer extends GeoEntityRenderer<RongyaowuqiangEntity> {
	public RongyaowuqiangRenderer(EntityRendererProvider.Context context) {
		super(context, new RongyaowuqiangModel());
	}
}
