/*
 * Draws Yumaoshiti3Entity with GeckoLib's GeoEntityRenderer, which takes geometry, texture and
 * animation from the Yumaoshiti3Model instance created in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Yumaoshiti3Model;
import net.veldenia.entity.Yumaoshiti3Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Yumaoshiti3Renderer extends GeoEntityRenderer<Yumaoshiti3Entity> {
	public Yumaoshiti3Renderer(EntityRendererProvider.Context context) {
		super(context, new Yumaoshiti3Model());
	}
}
