/*
 * Draws LeichuishitiEntity by passing GeckoLib's GeoEntityRenderer a new LeichuishitiModel, which
 * supplies geometry, texture and animations; all rendering behaviour is inherited unchanged.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.LeichuishitiModel;
import net.veldenia.entity.LeichuishitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class LeichuishitiRenderer extends GeoEntityRenderer<LeichuishitiEntity> {
	public LeichuishitiRenderer(EntityRendererProvider.Context context) {
		super(context, new LeichuishitiModel());
	}
}
