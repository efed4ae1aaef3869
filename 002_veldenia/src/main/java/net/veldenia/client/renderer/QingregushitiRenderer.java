/*
 * Renders QingregushitiEntity with GeckoLib's GeoEntityRenderer; the QingregushitiModel built in
 * the constructor supplies geometry, texture and animations for the base class to draw.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.QingregushitiModel;
import net.veldenia.entity.QingregushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class QingregushitiRenderer extends GeoEntityRenderer<QingregushitiEntity> {
	public QingregushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new QingregushitiModel());
	}
}
