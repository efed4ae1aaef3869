/*
 * Draws JuChiJinWu2Entity by passing GeckoLib's GeoEntityRenderer a new JuChiJinWu2Model, which
 * supplies geometry, texture and animations; all rendering behaviour is inherited unchanged.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.JuChiJinWu2Model;
import net.veldenia.entity.JuChiJinWu2Entity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class JuChiJinWu2Renderer extends GeoEntityRenderer<JuChiJinWu2Entity> {
	public JuChiJinWu2Renderer(EntityRendererProvider.Context context) {
		super(context, new JuChiJinWu2Model());
	}
}
