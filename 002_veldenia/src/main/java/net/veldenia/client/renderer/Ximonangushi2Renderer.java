/*
 * Renders Ximonangushi2Entity via GeckoLib's GeoEntityRenderer, giving it the Minecraft renderer
 * context and a new Ximonangushi2Model; all drawing is inherited.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Ximonangushi2Model;
import net.veldenia.entity.Ximonangushi2Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Ximonangushi2Renderer extends GeoEntityRenderer<Ximonangushi2Entity> {
	public Ximonangushi2Renderer(EntityRendererProvider.Context context) {
		super(context, new Ximonangushi2Model());
	}
}
