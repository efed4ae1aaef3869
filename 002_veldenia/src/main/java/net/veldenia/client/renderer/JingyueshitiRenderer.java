/*
 * Draws JingyueshitiEntity by passing GeckoLib's GeoEntityRenderer a new JingyueshitiModel, which
 * supplies geometry, texture and animations; all rendering behaviour is inherited unchanged.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.JingyueshitiModel;
import net.veldenia.entity.JingyueshitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class JingyueshitiRenderer extends GeoEntityRenderer<JingyueshitiEntity> {
	public JingyueshitiRenderer(EntityRendererProvider.Context context) {
		super(context, new JingyueshitiModel());
	}
}
