/*
 * Draws Renwunpc16Entity through GeckoLib, giving GeoEntityRenderer the supplied context and its
 * own Renwunpc16Model for geometry, texture and animation resources, with no overrides.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Renwunpc16Model;
import net.veldenia.entity.Renwunpc16Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Renwunpc16Renderer extends GeoEntityRenderer<Renwunpc16Entity> {
	public Renwunpc16Renderer(EntityRendererProvider.Context context) {
		super(context, new Renwunpc16Model());
	}
}
