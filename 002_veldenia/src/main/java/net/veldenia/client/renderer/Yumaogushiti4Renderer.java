/*
 * Draws Yumaogushiti4Entity with GeckoLib's GeoEntityRenderer, which takes geometry, texture and
 * animation from the Yumaogushiti4Model instance created in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Yumaogushiti4Model;
import net.veldenia.entity.Yumaogushiti4Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Yumaogushiti4Renderer extends GeoEntityRenderer<Yumaogushiti4Entity> {
	public Yumaogushiti4Renderer(EntityRendererProvider.Context context) {
		super(context, new Yumaogushiti4Model());
	}
}
