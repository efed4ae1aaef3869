/*
 * Renders Renwunpc5Entity with GeckoLib's GeoEntityRenderer, which draws and animates it from the
 * Renwunpc5Model created once per renderer instance.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Renwunpc5Model;
import net.veldenia.entity.Renwunpc5Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Renwunpc5Renderer extends GeoEntityRenderer<Renwunpc5Entity> {
	public Renwunpc5Renderer(EntityRendererProvider.Context context) {
		super(context, new Renwunpc5Model());
	}
}
