/*
 * Draws Zhongzhounvgushi1Entity with GeckoLib's GeoEntityRenderer, which takes geometry, texture
 * and animation from the Zhongzhounvgushi1Model instance created once in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Zhongzhounvgushi1Model;
import net.veldenia.entity.Zhongzhounvgushi1Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Zhongzhounvgushi1Renderer extends GeoEntityRenderer<Zhongzhounvgushi1Entity> {
	public Zhongzhounvgushi1Renderer(EntityRendererProvider.Context context) {
		super(context, new Zhongzhounvgushi1Model());
	}
}
