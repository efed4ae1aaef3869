/*
 * Draws QIdaohanqitexiaoEntity with GeckoLib, giving GeoEntityRenderer the supplied context and a
 * fresh QIdaohanqitexiaoModel to provide geometry, texture and animations.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.QIdaohanqitexiaoModel;
import net.veldenia.entity.QIdaohanqitexiaoEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class QIdaohanqitexiaoRenderer extends GeoEntityRenderer<QIdaohanqitexiaoEntity> {
	public QIdaohanqitexiaoRenderer(EntityRendererProvider.Context context) {
		super(context, new QIdaohanqitexiaoModel());
	}
}
