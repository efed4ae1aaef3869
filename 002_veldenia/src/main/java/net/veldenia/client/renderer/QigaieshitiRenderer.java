/*
 * Draws QigaieshitiEntity through GeckoLib's GeoEntityRenderer; the QigaieshitiModel instance
 * built in the constructor supplies geometry, texture and animation resources to the base class.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.QigaieshitiModel;
import net.veldenia.entity.QigaieshitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class QigaieshitiRenderer extends GeoEntityRenderer<QigaieshitiEntity> {
	public QigaieshitiRenderer(EntityRendererProvider.Context context) {
		super(context, new QigaieshitiModel());
	}
}
