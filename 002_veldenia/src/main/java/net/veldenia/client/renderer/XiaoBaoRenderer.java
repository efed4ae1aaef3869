/*
 * Renders XiaoBaoEntity with GeckoLib's GeoEntityRenderer, giving it the Minecraft renderer
 * context and a freshly created XiaoBaoModel; no behaviour is overridden.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.XiaoBaoModel;
import net.veldenia.entity.XiaoBaoEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class XiaoBaoRenderer extends GeoEntityRenderer<XiaoBaoEntity> {
	public XiaoBaoRenderer(EntityRendererProvider.Context context) {
		super(context, new XiaoBaoModel());
	}
}
