/*
 * Renders Tudici1Entity with GeckoLib's GeoEntityRenderer, which draws and animates it from the
 * Tudici1Model created once per renderer instance.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Tudici1Model;
import net.veldenia.entity.Tudici1Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Tudici1Renderer extends GeoEntityRenderer<Tudici1Entity> {
	public Tudici1Renderer(EntityRendererProvider.Context context) {
		super(context, new Tudici1Model());
	}
}
