/*
 * Draws RenWuNpc2Entity with GeckoLib's GeoEntityRenderer, using a fresh RenWuNpc2Model to supply
 * the geometry, texture and animations the base class renders.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.RenWuNpc2Model;
import net.veldenia.entity.RenWuNpc2Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class RenWuNpc2Renderer extends GeoEntityRenderer<RenWuNpc2Entity> {
	public RenWuNpc2Renderer(EntityRendererProvider.Context context) {
		super(context, new RenWuNpc2Model());
	}
}
