/*
 * Draws YanWuChangGuXiu2Entity with GeckoLib's GeoEntityRenderer, which takes geometry, texture
 * and animation from the YanWuChangGuXiu2Model instance created in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.YanWuChangGuXiu2Model;
import net.veldenia.entity.YanWuChangGuXiu2Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class YanWuChangGuXiu2Renderer extends GeoEntityRenderer<YanWuChangGuXiu2Entity> {
	public YanWuChangGuXiu2Renderer(EntityRendererProvider.Context context) {
		super(context, new YanWuChangGuXiu2Model());
	}
}
