/*
 * Draws Renwunpc11BEntity with GeckoLib's GeoEntityRenderer, which takes geometry, texture and
 * animations from the Renwunpc11BModel created in the constructor; nothing else is overridden.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Renwunpc11BModel;
import net.veldenia.entity.Renwunpc11BEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Renwunpc11BRenderer extends GeoEntityRenderer<Renwunpc11BEntity> {
	public Renwunpc11BRenderer(EntityRendererProvider.Context context) {
		super(context, new Renwunpc11BModel());
	}
}
