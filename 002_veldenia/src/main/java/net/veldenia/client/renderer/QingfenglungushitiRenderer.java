/*
 * Renders QingfenglungushitiEntity through GeckoLib's GeoEntityRenderer, with a fresh
 * QingfenglungushitiModel supplying the geometry, texture and animation resources the base class
 * draws for each entity.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.QingfenglungushitiModel;
import net.veldenia.entity.QingfenglungushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class QingfenglungushitiRenderer extends GeoEntityRenderer<QingfenglungushitiEntity> {
	public QingfenglungushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new QingfenglungushitiModel());
	}
}
