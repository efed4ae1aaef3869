/*
 * Draws ShouGouShangRenEntity through GeckoLib's GeoEntityRenderer; the constructor passes the
 * renderer context plus a new ShouGouShangRenModel, which supplies geometry, texture and
 * animation.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.ShouGouShangRenModel;
import net.veldenia.entity.ShouGouShangRenEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ShouGouShangRenRenderer extends GeoEntityRenderer<ShouGouShangRenEntity> {
	public ShouGouShangRenRenderer(EntityRendererProvider.Context context) {
		super(context, new ShouGouShangRenModel());
	}
}
