/*
 * Draws Renwunpc23Entity through GeckoLib's GeoEntityRenderer, which takes its geometry, texture
 * and animation from the Renwunpc23Model instance created in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Renwunpc23Model;
import net.veldenia.entity.Renwunpc23Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Renwunpc23Renderer extends GeoEntityRenderer<Renwunpc23Entity> {
	public Renwunpc23Renderer(EntityRendererProvider.Context context) {
		super(context, new Renwunpc23Model());
	}
}
