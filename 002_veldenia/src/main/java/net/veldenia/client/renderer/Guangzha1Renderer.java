/*
 * Draws Guangzha1Entity through GeckoLib's GeoEntityRenderer, which takes geometry, texture and
 * animations from a new Guangzha1Model; nothing else is overridden.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Guangzha1Model;
import net.veldenia.entity.Guangzha1Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Guangzha1Renderer extends GeoEntityRenderer<Guangzha1Entity> {
	public Guangzha1Renderer(EntityRendererProvider.Context context) {
		super(context, new Guangzha1Model());
	}
}
