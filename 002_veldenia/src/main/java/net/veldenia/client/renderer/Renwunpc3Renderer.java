/*
 * Renders Renwunpc3Entity with GeckoLib's GeoEntityRenderer, which draws and animates it from the
 * Renwunpc3Model created once per renderer instance.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Renwunpc3Model;
import net.veldenia.entity.Renwunpc3Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Renwunpc3Renderer extends GeoEntityRenderer<Renwunpc3Entity> {
	public Renwunpc3Renderer(EntityRendererProvider.Context context) {
		super(context, new Renwunpc3Model());
	}
}
