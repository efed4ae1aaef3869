/*
 * Renders Renwunpc17Entity through GeckoLib's GeoEntityRenderer, which asks the Renwunpc17Model
 * created here for geometry, texture and animations whenever it draws the entity.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Renwunpc17Model;
import net.veldenia.entity.Renwunpc17Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Renwunpc17Renderer extends GeoEntityRenderer<Renwunpc17Entity> {
	public Renwunpc17Renderer(EntityRendererProvider.Context context) {
		super(context, new Renwunpc17Model());
	}
}
