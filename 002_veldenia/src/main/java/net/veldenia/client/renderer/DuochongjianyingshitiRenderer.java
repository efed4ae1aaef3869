/*
 * Renders DuochongjianyingshitiEntity with GeoEntityRenderer, forwarding the provider context and
 * a new DuochongjianyingshitiModel; the class overrides nothing, so GeckoLib's base-class
 * rendering decides entirely how this entity appears.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.DuochongjianyingshitiModel;
import net.veldenia.entity.DuochongjianyingshitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class DuochongjianyingshitiRenderer extends GeoEntityRenderer<DuochongjianyingshitiEntity> {
	public DuochongjianyingshitiRenderer(EntityRendererProvider.Context context) {
		super(context, new DuochongjianyingshitiModel());
	}
}
