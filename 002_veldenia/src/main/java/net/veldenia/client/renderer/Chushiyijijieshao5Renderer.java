/*
 * Renders Chushiyijijieshao5Entity via GeoEntityRenderer, constructed from the provider context
 * and a fresh Chushiyijijieshao5Model; each renderer owns its model instance and inherits all
 * GeckoLib drawing behaviour.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Chushiyijijieshao5Model;
import net.veldenia.entity.Chushiyijijieshao5Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Chushiyijijieshao5Renderer extends GeoEntityRenderer<Chushiyijijieshao5Entity> {
	public Chushiyijijieshao5Renderer(EntityRendererProvider.Context context) {
		super(context, new Chushiyijijieshao5Model());
	}
}
