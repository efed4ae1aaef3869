/*
 * Draws HuolongEntity through GeckoLib's GeoEntityRenderer, which takes geometry, texture and
 * animations from a new HuolongModel; nothing else is overridden.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.HuolongModel;
import net.veldenia.entity.HuolongEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class HuolongRenderer extends GeoEntityRenderer<HuolongEntity> {
	public HuolongRenderer(EntityRendererProvider.Context context) {
		super(context, new HuolongModel());
	}
}
