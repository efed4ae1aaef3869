/*
 * Renders Beiyuannanguxiu1Entity with GeoEntityRenderer, passing the provider context and a new
 * Beiyuannanguxiu1Model, so model, texture and animation resolution all come from that model.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Beiyuannanguxiu1Model;
import net.veldenia.entity.Beiyuannanguxiu1Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Beiyuannanguxiu1Renderer extends GeoEntityRenderer<Beiyuannanguxiu1Entity> {
	public Beiyuannanguxiu1Renderer(EntityRendererProvider.Context context) {
		super(context, new Beiyuannanguxiu1Model());
	}
}
