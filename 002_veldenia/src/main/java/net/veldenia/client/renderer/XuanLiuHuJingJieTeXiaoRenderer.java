/*
 * Renders XuanLiuHuJingJieTeXiaoEntity with GeckoLib's GeoEntityRenderer; every drawing step is
 * inherited, and the constructor just supplies the renderer context and a fresh
 * XuanLiuHuJingJieTeXiaoModel.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XuanLiuHuJingJieTeXiaoModel;
import net.veldenia.entity.XuanLiuHuJingJieTeXiaoEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XuanLiuHuJingJieTeXiaoRenderer extends GeoEntityRenderer<XuanLiuHuJingJieTeXiaoEntity> {
	public XuanLiuHuJingJieTeXiaoRenderer(EntityRendererProvider.Context context) {
		super(context, new XuanLiuHuJingJieTeXiaoModel());
	}
}
