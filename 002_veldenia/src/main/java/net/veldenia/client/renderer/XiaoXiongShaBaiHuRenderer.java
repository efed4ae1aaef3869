/*
 * Renders XiaoXiongShaBaiHuEntity using GeckoLib's GeoEntityRenderer; all drawing is inherited,
 * and the constructor pairs the renderer context with a new XiaoXiongShaBaiHuModel.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XiaoXiongShaBaiHuModel;
import net.veldenia.entity.XiaoXiongShaBaiHuEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XiaoXiongShaBaiHuRenderer extends GeoEntityRenderer<XiaoXiongShaBaiHuEntity> {
	public XiaoXiongShaBaiHuRenderer(EntityRendererProvider.Context context) {
		super(context, new XiaoXiongShaBaiHuModel());
	}
}
