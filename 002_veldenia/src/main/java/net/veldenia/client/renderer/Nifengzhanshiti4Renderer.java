/*
 * Renders Nifengzhanshiti4Entity through GeckoLib, giving GeoEntityRenderer the supplied context
 * and its own Nifengzhanshiti4Model, which supplies geometry, texture and animations for drawing.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Nifengzhanshiti4Model;
import net.veldenia.entity.Nifengzhanshiti4Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Nifengzhanshiti4Renderer extends GeoEntityRenderer<Nifengzhanshiti4Entity> {
	public Nifengzhanshiti4Renderer(EntityRendererProvider.Context context) {
		super(context, new Nifengzhanshiti4Model());
	}
}
