/*
 * Renders Beiyuannvguxiu1Entity through GeoEntityRenderer, built from the provider context and a
 * fresh Beiyuannvguxiu1Model, with every GeckoLib drawing step inherited and no overrides added
 * here.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.Beiyuannvguxiu1Model;
import net.veldenia.entity.Beiyuannvguxiu1Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class Beiyuannvguxiu1Renderer extends GeoEntityRenderer<Beiyuannvguxiu1Entity> {
	public Beiyuannvguxiu1Renderer(EntityRendererProvider.Context context) {
		super(context, new Beiyuannvguxiu1Model());
	}
}
