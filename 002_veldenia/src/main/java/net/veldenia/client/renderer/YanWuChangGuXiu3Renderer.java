/*
 * Draws YanWuChangGuXiu3Entity with GeckoLib's GeoEntityRenderer, which takes geometry, texture
 * and animation from the YanWuChangGuXiu3Model instance created in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.YanWuChangGuXiu3Model;
import net.veldenia.entity.YanWuChangGuXiu3Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class YanWuChangGuXiu3Renderer extends GeoEntityRenderer<YanWuChangGuXiu3Entity> {
	public YanWuChangGuXiu3Renderer(EntityRendererProvider.Context context) {
		super(context, new YanWuChangGuXiu3Model());
	}
}
