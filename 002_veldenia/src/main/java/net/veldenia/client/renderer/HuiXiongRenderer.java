/*
 * Draws HuiXiongEntity through GeckoLib's GeoEntityRenderer, which takes geometry, texture and
 * animations from a new HuiXiongModel; nothing else is overridden.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.HuiXiongModel;
import net.veldenia.entity.HuiXiongEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class HuiXiongRenderer extends GeoEntityRenderer<HuiXiongEntity> {
	public HuiXiongRenderer(EntityRendererProvider.Context context) {
		super(context, new HuiXiongModel());
	}
}
