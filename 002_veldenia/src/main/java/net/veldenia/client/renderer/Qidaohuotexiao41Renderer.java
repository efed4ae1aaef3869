/*
 * Renders Qidaohuotexiao41Entity through GeckoLib's GeoEntityRenderer, which takes geometry,
 * texture and animations from the Qidaohuotexiao41Model created in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Qidaohuotexiao41Model;
import net.veldenia.entity.Qidaohuotexiao41Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Qidaohuotexiao41Renderer extends GeoEntityRenderer<Qidaohuotexiao41Entity> {
	public Qidaohuotexiao41Renderer(EntityRendererProvider.Context context) {
		super(context, new Qidaohuotexiao41Model());
	}
}
