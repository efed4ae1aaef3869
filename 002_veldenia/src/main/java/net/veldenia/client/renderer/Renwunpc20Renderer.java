/*
 * Draws Renwunpc20Entity through GeckoLib's GeoEntityRenderer; the Renwunpc20Model instance built
 * in the constructor supplies geometry, texture and animation resources to the base class.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Renwunpc20Model;
import net.veldenia.entity.Renwunpc20Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Renwunpc20Renderer extends GeoEntityRenderer<Renwunpc20Entity> {
	public Renwunpc20Renderer(EntityRendererProvider.Context context) {
		super(context, new Renwunpc20Model());
	}
}
