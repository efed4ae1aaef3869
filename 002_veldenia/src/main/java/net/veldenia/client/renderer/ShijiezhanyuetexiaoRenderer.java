/*
 * Renders ShijiezhanyuetexiaoEntity with GeckoLib: the constructor hands the renderer context and
 * a fresh ShijiezhanyuetexiaoModel to GeoEntityRenderer, which performs all drawing and animation
 * work.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.ShijiezhanyuetexiaoModel;
import net.veldenia.entity.ShijiezhanyuetexiaoEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ShijiezhanyuetexiaoRenderer extends GeoEntityRenderer<ShijiezhanyuetexiaoEntity> {
	public ShijiezhanyuetexiaoRenderer(EntityRendererProvider.Context context) {
		super(context, new ShijiezhanyuetexiaoModel());
	}
}
