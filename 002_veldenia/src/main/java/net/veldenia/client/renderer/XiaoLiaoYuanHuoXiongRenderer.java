/*
 * Draws XiaoLiaoYuanHuoXiongEntity using GeckoLib's GeoEntityRenderer; every drawing step is
 * inherited, and the constructor gives it the renderer context and a new
 * XiaoLiaoYuanHuoXiongModel.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XiaoLiaoYuanHuoXiongModel;
import net.veldenia.entity.XiaoLiaoYuanHuoXiongEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XiaoLiaoYuanHuoXiongRenderer extends GeoEntityRenderer<XiaoLiaoYuanHuoXiongEntity> {
	public XiaoLiaoYuanHuoXiongRenderer(EntityRendererProvider.Context context) {
		super(context, new XiaoLiaoYuanHuoXiongModel());
	}
}
