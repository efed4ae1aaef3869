/*
 * Draws JuChiJinWu1Entity by passing GeckoLib's GeoEntityRenderer a new JuChiJinWu1Model, which
 * supplies geometry, texture and animations; all rendering behaviour is inherited unchanged.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.JuChiJinWu1Model;
import net.veldenia.entity.JuChiJinWu1Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class JuChiJinWu1Renderer extends GeoEntityRenderer<JuChiJinWu1Entity> {
	public JuChiJinWu1Renderer(EntityRendererProvider.Context context) {
		super(context, new JuChiJinWu1Model());
	}
}
