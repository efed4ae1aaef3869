/*
 * Draws JiFengLveYunDiaoEntity by handing GeckoLib's GeoEntityRenderer a new
 * JiFengLveYunDiaoModel, which supplies geometry, texture and animations; no rendering step is
 * overridden here.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.JiFengLveYunDiaoModel;
import net.veldenia.entity.JiFengLveYunDiaoEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class JiFengLveYunDiaoRenderer extends GeoEntityRenderer<JiFengLveYunDiaoEntity> {
	public JiFengLveYunDiaoRenderer(EntityRendererProvider.Context context) {
		super(context, new JiFengLveYunDiaoModel());
	}
}
