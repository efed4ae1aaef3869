/*
 * Renders Qidaojianqitexiao41Entity with GeckoLib, giving GeoEntityRenderer the supplied context
 * and its own Qidaojianqitexiao41Model, which provides geometry, texture and animations for
 * drawing.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Qidaojianqitexiao41Model;
import net.veldenia.entity.Qidaojianqitexiao41Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Qidaojianqitexiao41Renderer extends GeoEntityRenderer<Qidaojianqitexiao41Entity> {
	public Qidaojianqitexiao41Renderer(EntityRendererProvider.Context context) {
		super(context, new Qidaojianqitexiao41Model());
	}
}
