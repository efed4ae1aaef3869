/*
 * Draws JianfengEntity through GeckoLib's GeoEntityRenderer, which takes geometry, texture and
 * animations from a new JianfengModel; nothing else is overridden.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.JianfengModel;
import net.veldenia.entity.JianfengEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class JianfengRenderer extends GeoEntityRenderer<JianfengEntity> {
	public JianfengRenderer(EntityRendererProvider.Context context) {
		super(context, new JianfengModel());
	}
}
