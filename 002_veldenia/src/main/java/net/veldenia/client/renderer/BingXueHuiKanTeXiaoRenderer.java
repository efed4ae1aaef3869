/*
 * Renders BingXueHuiKanTeXiaoEntity with GeoEntityRenderer, forwarding the provider context and a
 * freshly constructed BingXueHuiKanTeXiaoModel, which supplies the resources GeckoLib uses to draw
 * this entity.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.BingXueHuiKanTeXiaoModel;
import net.veldenia.entity.BingXueHuiKanTeXiaoEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BingXueHuiKanTeXiaoRenderer extends GeoEntityRenderer<BingXueHuiKanTeXiaoEntity> {
	public BingXueHuiKanTeXiaoRenderer(EntityRendererProvider.Context context) {
		super(context, new BingXueHuiKanTeXiaoModel());
	}
}
