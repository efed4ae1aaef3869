/*
 * Renders BingRenFengBaoEntity with GeckoLib; the constructor passes the provider context and a
 * freshly made BingRenFengBaoModel to GeoEntityRenderer and adds no further rendering logic.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.BingRenFengBaoModel;
import net.veldenia.entity.BingRenFengBaoEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BingRenFengBaoRenderer extends GeoEntityRenderer<BingRenFengBaoEntity> {
	public BingRenFengBaoRenderer(EntityRendererProvider.Context context) {
		super(context, new BingRenFengBaoModel());
	}
}
