/*
 * Renders RenWuNpc1Entity through GeckoLib's GeoEntityRenderer, which asks the RenWuNpc1Model
 * created here for geometry, texture and animations when drawing.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.RenWuNpc1Model;
import net.veldenia.entity.RenWuNpc1Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class RenWuNpc1Renderer extends GeoEntityRenderer<RenWuNpc1Entity> {
	public RenWuNpc1Renderer(EntityRendererProvider.Context context) {
		super(context, new RenWuNpc1Model());
	}
}
