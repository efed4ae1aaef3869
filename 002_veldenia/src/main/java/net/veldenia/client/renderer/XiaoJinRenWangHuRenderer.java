/*
 * Renders XiaoJinRenWangHuEntity with GeckoLib's GeoEntityRenderer, passing the Minecraft renderer
 * context and a new XiaoJinRenWangHuModel; nothing is overridden.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XiaoJinRenWangHuModel;
import net.veldenia.entity.XiaoJinRenWangHuEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XiaoJinRenWangHuRenderer extends GeoEntityRenderer<XiaoJinRenWangHuEntity> {
	public XiaoJinRenWangHuRenderer(EntityRendererProvider.Context context) {
		super(context, new XiaoJinRenWangHuModel());
	}
}
