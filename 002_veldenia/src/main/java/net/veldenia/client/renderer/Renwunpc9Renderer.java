/*
 * Renders Renwunpc9Entity with GeckoLib's GeoEntityRenderer, which draws and animates it from the
 * Renwunpc9Model created once per renderer instance.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Renwunpc9Model;
import net.veldenia.entity.Renwunpc9Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Renwunpc9Renderer extends GeoEntityRenderer<Renwunpc9Entity> {
	public Renwunpc9Renderer(EntityRendererProvider.Context context) {
		super(context, new Renwunpc9Model());
	}
}
