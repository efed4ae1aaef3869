/*
 * Draws Yumaoshiti2Entity with GeckoLib's GeoEntityRenderer, which takes geometry, texture and
 * animation from the Yumaoshiti2Model instance created in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Yumaoshiti2Model;
import net.veldenia.entity.Yumaoshiti2Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Yumaoshiti2Renderer extends GeoEntityRenderer<Yumaoshiti2Entity> {
	public Yumaoshiti2Renderer(EntityRendererProvider.Context context) {
		super(context, new Yumaoshiti2Model());
	}
}
