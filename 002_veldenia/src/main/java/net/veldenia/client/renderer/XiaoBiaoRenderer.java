/*
 * Renders XiaoBiaoEntity via GeckoLib's GeoEntityRenderer, supplying the renderer context and a
 * new XiaoBiaoModel; all drawing logic comes from the superclass.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XiaoBiaoModel;
import net.veldenia.entity.XiaoBiaoEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XiaoBiaoRenderer extends GeoEntityRenderer<XiaoBiaoEntity> {
	public XiaoBiaoRenderer(EntityRendererProvider.Context context) {
		super(context, new XiaoBiaoModel());
	}
}
