/*
 * Draws ShuiguanggushitiEntity through GeckoLib's GeoEntityRenderer; the constructor passes the
 * renderer context plus a new ShuiguanggushitiModel, which supplies geometry, texture and
 * animation.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.ShuiguanggushitiModel;
import net.veldenia.entity.ShuiguanggushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ShuiguanggushitiRenderer extends GeoEntityRenderer<ShuiguanggushitiEntity> {
	public ShuiguanggushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new ShuiguanggushitiModel());
	}
}
