/*
 * Draws RongYan2Entity via GeckoLib's GeoEntityRenderer, using geometry, texture and animation
 * supplied by a RongYan2Model built in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.RongYan2Model;
import net.veldenia.entity.RongYan2Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class RongYan2Renderer extends GeoEntityRenderer<RongYan2Entity> {
	public RongYan2Renderer(EntityRendererProvider.Context context) {
		super(context, new RongYan2Model());
	}
}
