/*
 * Renders DucigushitiEntity using GeoEntityRenderer, given the provider context and a new
 * DucigushitiModel; all geometry, texture and animation handling is inherited from GeckoLib.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.DucigushitiModel;
import net.veldenia.entity.DucigushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class DucigushitiRenderer extends GeoEntityRenderer<DucigushitiEntity> {
	public DucigushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new DucigushitiModel());
	}
}
