/*
 * Renders Qidaojinqitexiao41Entity with GeckoLib's GeoEntityRenderer; the Qidaojinqitexiao41Model
 * built in the constructor supplies geometry, texture and animations for the base class to draw.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Qidaojinqitexiao41Model;
import net.veldenia.entity.Qidaojinqitexiao41Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Qidaojinqitexiao41Renderer extends GeoEntityRenderer<Qidaojinqitexiao41Entity> {
	public Qidaojinqitexiao41Renderer(EntityRendererProvider.Context context) {
		super(context, new Qidaojinqitexiao41Model());
	}
}
