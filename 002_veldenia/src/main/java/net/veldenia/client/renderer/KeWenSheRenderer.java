/*
 * Draws KeWenSheEntity through GeckoLib's GeoEntityRenderer, which takes geometry, texture and
 * animations from a new KeWenSheModel; nothing else is overridden.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.KeWenSheModel;
import net.veldenia.entity.KeWenSheEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class KeWenSheRenderer extends GeoEntityRenderer<KeWenSheEntity> {
	public KeWenSheRenderer(EntityRendererProvider.Context context) {
		super(context, new KeWenSheModel());
	}
}
