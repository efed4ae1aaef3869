/*
 * Draws JuChiJinWu3Entity by passing GeckoLib's GeoEntityRenderer a new JuChiJinWu3Model, which
 * supplies geometry, texture and animations; all rendering behaviour is inherited unchanged.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.JuChiJinWu3Model;
import net.veldenia.entity.JuChiJinWu3Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class JuChiJinWu3Renderer extends GeoEntityRenderer<JuChiJinWu3Entity> {
	public JuChiJinWu3Renderer(EntityRendererProvider.Context context) {
		super(context, new JuChiJinWu3Model());
	}
}
