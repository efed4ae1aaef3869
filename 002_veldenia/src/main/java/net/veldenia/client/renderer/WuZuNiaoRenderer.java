/*
 * Renders WuZuNiaoEntity through GeckoLib's GeoEntityRenderer, passing the Minecraft renderer
 * context and a newly built WuZuNiaoModel; nothing else is overridden.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.WuZuNiaoModel;
import net.veldenia.entity.WuZuNiaoEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class WuZuNiaoRenderer extends GeoEntityRenderer<WuZuNiaoEntity> {
	public WuZuNiaoRenderer(EntityRendererProvider.Context context) {
		super(context, new WuZuNiaoModel());
	}
}
