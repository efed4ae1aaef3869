/*
 * Renders XiaoShuiLingYangEntity via GeckoLib's GeoEntityRenderer, handing it the Minecraft
 * renderer context and a new XiaoShuiLingYangModel; no method is overridden.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XiaoShuiLingYangModel;
import net.veldenia.entity.XiaoShuiLingYangEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XiaoShuiLingYangRenderer extends GeoEntityRenderer<XiaoShuiLingYangEntity> {
	public XiaoShuiLingYangRenderer(EntityRendererProvider.Context context) {
		super(context, new XiaoShuiLingYangModel());
	}
}
