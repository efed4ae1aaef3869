/*
 * Draws TalouEntity via GeckoLib's GeoEntityRenderer, using geometry, texture and animation from a
 * TalouModel built in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.TalouModel;
import net.veldenia.entity.TalouEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TalouRenderer extends GeoEntityRenderer<TalouEntity> {
	public TalouRenderer(EntityRendererProvider.Context context) {
		super(context, new TalouModel());
	}
}
