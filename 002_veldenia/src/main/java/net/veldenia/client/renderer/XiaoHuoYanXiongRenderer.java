/*
 * Renders XiaoHuoYanXiongEntity using GeckoLib's GeoEntityRenderer, which does every step once
 * given the renderer context and a new XiaoHuoYanXiongModel.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XiaoHuoYanXiongModel;
import net.veldenia.entity.XiaoHuoYanXiongEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XiaoHuoYanXiongRenderer extends GeoEntityRenderer<XiaoHuoYanXiongEntity> {
	public XiaoHuoYanXiongRenderer(EntityRendererProvider.Context context) {
		super(context, new XiaoHuoYanXiongModel());
	}
}
