/*
 * Renders NanGuXiu1Entity with GeckoLib's GeoEntityRenderer, which asks the NanGuXiu1Model created
 * in the constructor for geometry, texture and animation resources.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.NanGuXiu1Model;
import net.veldenia.entity.NanGuXiu1Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class NanGuXiu1Renderer extends GeoEntityRenderer<NanGuXiu1Entity> {
	public NanGuXiu1Renderer(EntityRendererProvider.Context context) {
		super(context, new NanGuXiu1Model());
	}
}
