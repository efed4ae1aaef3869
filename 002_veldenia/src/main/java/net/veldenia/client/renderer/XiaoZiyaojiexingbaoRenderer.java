/*
 * Draws XiaoZiyaojiexingbaoEntity using GeckoLib's GeoEntityRenderer; all rendering is inherited,
 * and the constructor binds a new XiaoZiyaojiexingbaoModel to the incoming renderer context.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XiaoZiyaojiexingbaoModel;
import net.veldenia.entity.XiaoZiyaojiexingbaoEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XiaoZiyaojiexingbaoRenderer extends GeoEntityRenderer<XiaoZiyaojiexingbaoEntity> {
	public XiaoZiyaojiexingbaoRenderer(EntityRendererProvider.Context context) {
		super(context, new XiaoZiyaojiexingbaoModel());
	}
}
