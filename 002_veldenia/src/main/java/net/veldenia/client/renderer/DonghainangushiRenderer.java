/*
 * Renders DonghainangushiEntity with GeckoLib; the constructor hands the provider context and a
 * newly created DonghainangushiModel to GeoEntityRenderer, which does all drawing unchanged.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.DonghainangushiModel;
import net.veldenia.entity.DonghainangushiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class DonghainangushiRenderer extends GeoEntityRenderer<DonghainangushiEntity> {
	public DonghainangushiRenderer(EntityRendererProvider.Context context) {
		super(context, new DonghainangushiModel());
	}
}
