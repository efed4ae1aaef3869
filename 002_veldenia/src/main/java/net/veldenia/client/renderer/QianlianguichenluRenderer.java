/*
 * Renders QianlianguichenluEntity with GeckoLib's GeoEntityRenderer; the QianlianguichenluModel
 * built here supplies the geometry, texture and animation resources that the base class draws.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.QianlianguichenluModel;
import net.veldenia.entity.QianlianguichenluEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class QianlianguichenluRenderer extends GeoEntityRenderer<QianlianguichenluEntity> {
	public QianlianguichenluRenderer(EntityRendererProvider.Context context) {
		super(context, new QianlianguichenluModel());
	}
}
