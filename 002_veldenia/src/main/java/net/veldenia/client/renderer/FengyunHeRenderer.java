/*
 * Renders FengyunHeEntity with GeoEntityRenderer, passing the provider context and a new
 * FengyunHeModel; all geometry, texture and animation handling is inherited from GeckoLib.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.FengyunHeModel;
import net.veldenia.entity.FengyunHeEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class FengyunHeRenderer extends GeoEntityRenderer<FengyunHeEntity> {
	public FengyunHeRenderer(EntityRendererProvider.Context context) {
		super(context, new FengyunHeModel());
	}
}
