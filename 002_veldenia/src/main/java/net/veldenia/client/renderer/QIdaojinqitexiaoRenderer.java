/*
 * Draws QIdaojinqitexiaoEntity through GeckoLib, passing the renderer context and a new
 * QIdaojinqitexiaoModel to GeoEntityRenderer, which carries out all rendering.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.QIdaojinqitexiaoModel;
import net.veldenia.entity.QIdaojinqitexiaoEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class QIdaojinqitexiaoRenderer extends GeoEntityRenderer<QIdaojinqitexiaoEntity> {
	public QIdaojinqitexiaoRenderer(EntityRendererProvider.Context context) {
		super(context, new QIdaojinqitexiaoModel());
	}
}
