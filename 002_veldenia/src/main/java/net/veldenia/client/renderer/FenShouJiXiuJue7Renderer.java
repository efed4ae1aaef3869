/*
 * Renders FenShouJiXiuJue7Entity through GeoEntityRenderer, given the provider context and a new
 * FenShouJiXiuJue7Model, so geometry, texture and animation all come from that model via GeckoLib.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.FenShouJiXiuJue7Model;
import net.veldenia.entity.FenShouJiXiuJue7Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class FenShouJiXiuJue7Renderer extends GeoEntityRenderer<FenShouJiXiuJue7Entity> {
	public FenShouJiXiuJue7Renderer(EntityRendererProvider.Context context) {
		super(context, new FenShouJiXiuJue7Model());
	}
}
