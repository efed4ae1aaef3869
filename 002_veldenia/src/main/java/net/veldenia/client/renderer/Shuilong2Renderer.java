/*
 * Renders Shuilong2Entity with GeckoLib's GeoEntityRenderer, which draws and animates it from the
 * Shuilong2Model created once per renderer instance.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Shuilong2Model;
import net.veldenia.entity.Shuilong2Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Shuilong2Renderer extends GeoEntityRenderer<Shuilong2Entity> {
	public Shuilong2Renderer(EntityRendererProvider.Context context) {
		super(context, new Shuilong2Model());
	}
}
