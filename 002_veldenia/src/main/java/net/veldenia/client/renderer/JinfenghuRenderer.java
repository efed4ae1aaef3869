/*
 * Draws JinfenghuEntity through GeckoLib's GeoEntityRenderer, which takes geometry, texture and
 * animations from a new JinfenghuModel; nothing else is overridden.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.JinfenghuModel;
import net.veldenia.entity.JinfenghuEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class JinfenghuRenderer extends GeoEntityRenderer<JinfenghuEntity> {
	public JinfenghuRenderer(EntityRendererProvider.Context context) {
		super(context, new JinfenghuModel());
	}
}
