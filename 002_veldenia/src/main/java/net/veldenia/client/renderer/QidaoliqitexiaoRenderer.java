/*
 * Draws QidaoliqitexiaoEntity through GeckoLib's GeoEntityRenderer; the QidaoliqitexiaoModel
 * instance built in the constructor supplies geometry, texture and animation resources.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.QidaoliqitexiaoModel;
import net.veldenia.entity.QidaoliqitexiaoEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class QidaoliqitexiaoRenderer extends GeoEntityRenderer<QidaoliqitexiaoEntity> {
	public QidaoliqitexiaoRenderer(EntityRendererProvider.Context context) {
		super(context, new QidaoliqitexiaoModel());
	}
}
