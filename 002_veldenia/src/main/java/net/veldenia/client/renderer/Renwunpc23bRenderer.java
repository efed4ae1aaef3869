/*
 * Renders Renwunpc23bEntity with GeckoLib: the constructor hands the renderer context and a new
 * Renwunpc23bModel to GeoEntityRenderer, which does all drawing and animating.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Renwunpc23bModel;
import net.veldenia.entity.Renwunpc23bEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Renwunpc23bRenderer extends GeoEntityRenderer<Renwunpc23bEntity> {
	public Renwunpc23bRenderer(EntityRendererProvider.Context context) {
		super(context, new Renwunpc23bModel());
	}
}
