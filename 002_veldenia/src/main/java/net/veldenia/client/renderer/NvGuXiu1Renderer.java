/*
 * Draws NvGuXiu1Entity through GeckoLib's GeoEntityRenderer, which asks the NvGuXiu1Model created
 * here for geometry, texture and animation resources.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.NvGuXiu1Model;
import net.veldenia.entity.NvGuXiu1Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class NvGuXiu1Renderer extends GeoEntityRenderer<NvGuXiu1Entity> {
	public NvGuXiu1Renderer(EntityRendererProvider.Context context) {
		super(context, new NvGuXiu1Model());
	}
}
