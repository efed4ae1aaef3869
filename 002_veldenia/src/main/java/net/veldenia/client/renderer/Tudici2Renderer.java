/*
 * Draws Tudici2Entity via GeckoLib's GeoEntityRenderer, using geometry, texture and animation
 * supplied by a Tudici2Model built in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Tudici2Model;
import net.veldenia.entity.Tudici2Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Tudici2Renderer extends GeoEntityRenderer<Tudici2Entity> {
	public Tudici2Renderer(EntityRendererProvider.Context context) {
		super(context, new Tudici2Model());
	}
}
