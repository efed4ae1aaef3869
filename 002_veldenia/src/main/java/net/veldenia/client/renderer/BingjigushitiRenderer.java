/*
 * Renders BingjigushitiEntity through GeoEntityRenderer, given the provider context and a new
 * BingjigushitiModel; all GeckoLib drawing behaviour is inherited without overrides.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.BingjigushitiModel;
import net.veldenia.entity.BingjigushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BingjigushitiRenderer extends GeoEntityRenderer<BingjigushitiEntity> {
	public BingjigushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new BingjigushitiModel());
	}
}
