/*
 * Renders QijigushitiEntity with GeckoLib, giving GeoEntityRenderer the supplied context and its
 * own QijigushitiModel, which provides geometry, texture and animations for drawing.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.QijigushitiModel;
import net.veldenia.entity.QijigushitiEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class QijigushitiRenderer extends GeoEntityRenderer<QijigushitiEntity> {
	public QijigushitiRenderer(EntityRendererProvider.Context context) {
		super(context, new QijigushitiModel());
	}
}
