/*
 * Renders Renwunpc21bEntity with GeckoLib: the constructor hands the renderer context and a new
 * Renwunpc21bModel to GeoEntityRenderer, which does all drawing and animating.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Renwunpc21bModel;
import net.veldenia.entity.Renwunpc21bEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Renwunpc21bRenderer extends GeoEntityRenderer<Renwunpc21bEntity> {
	public Renwunpc21bRenderer(EntityRendererProvider.Context context) {
		super(context, new Renwunpc21bModel());
	}
}
