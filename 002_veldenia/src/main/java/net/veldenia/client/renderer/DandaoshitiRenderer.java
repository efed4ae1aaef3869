/*
 * Renders DandaoshitiEntity via GeoEntityRenderer, passing the provider context and a new
 * DandaoshitiModel; all geometry, texture and animation handling is inherited.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.DandaoshitiModel;
import net.veldenia.entity.DandaoshitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class DandaoshitiRenderer extends GeoEntityRenderer<DandaoshitiEntity> {
	public DandaoshitiRenderer(EntityRendererProvider.Context context) {
		super(context, new DandaoshitiModel());
	}
}
