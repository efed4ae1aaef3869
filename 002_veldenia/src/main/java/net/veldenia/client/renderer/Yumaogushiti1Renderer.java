/*
 * Draws Yumaogushiti1Entity with GeckoLib's GeoEntityRenderer, which takes geometry, texture and
 * animation from the Yumaogushiti1Model instance created in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Yumaogushiti1Model;
import net.veldenia.entity.Yumaogushiti1Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Yumaogushiti1Renderer extends GeoEntityRenderer<Yumaogushiti1Entity> {
	public Yumaogushiti1Renderer(EntityRendererProvider.Context context) {
		super(context, new Yumaogushiti1Model());
	}
}
