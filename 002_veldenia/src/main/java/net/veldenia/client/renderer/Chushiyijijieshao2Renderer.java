/*
 * Renders Chushiyijijieshao2Entity with GeoEntityRenderer, forwarding the provider context and a
 * freshly built Chushiyijijieshao2Model; no overrides exist, so GeckoLib's base-class drawing
 * handles this entity entirely.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Chushiyijijieshao2Model;
import net.veldenia.entity.Chushiyijijieshao2Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Chushiyijijieshao2Renderer extends GeoEntityRenderer<Chushiyijijieshao2Entity> {
	public Chushiyijijieshao2Renderer(EntityRendererProvider.Context context) {
		super(context, new Chushiyijijieshao2Model());
	}
}
