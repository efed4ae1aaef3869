/*
 * Renders TieShou2Entity with GeckoLib's GeoEntityRenderer, which draws and animates it from the
 * TieShou2Model created once per renderer instance.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.TieShou2Model;
import net.veldenia.entity.TieShou2Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class TieShou2Renderer extends GeoEntityRenderer<TieShou2Entity> {
	public TieShou2Renderer(EntityRendererProvider.Context context) {
		super(context, new TieShou2Model());
	}
}
