/*
 * Draws Shisuo1Entity via GeckoLib's GeoEntityRenderer, using geometry, texture and animation
 * supplied by a Shisuo1Model built in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Shisuo1Model;
import net.veldenia.entity.Shisuo1Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Shisuo1Renderer extends GeoEntityRenderer<Shisuo1Entity> {
	public Shisuo1Renderer(EntityRendererProvider.Context context) {
		super(context, new Shisuo1Model());
	}
}
