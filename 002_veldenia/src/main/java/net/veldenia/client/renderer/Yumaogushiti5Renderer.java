/*
 * Draws Yumaogushiti5Entity with GeckoLib's GeoEntityRenderer, which takes geometry, texture and
 * animation from the Yumaogushiti5Model instance created in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Yumaogushiti5Model;
import net.veldenia.entity.Yumaogushiti5Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Yumaogushiti5Renderer extends GeoEntityRenderer<Yumaogushiti5Entity> {
	public Yumaogushiti5Renderer(EntityRendererProvider.Context context) {
		super(context, new Yumaogushiti5Model());
	}
}
