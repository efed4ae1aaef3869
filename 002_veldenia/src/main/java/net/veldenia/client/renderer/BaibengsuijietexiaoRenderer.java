/*
 * Renders BaibengsuijietexiaoEntity with GeckoLib by handing the renderer context and a freshly
 * built BaibengsuijietexiaoModel to GeoEntityRenderer, which supplies all the drawing behaviour
 * unchanged.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.BaibengsuijietexiaoModel;
import net.veldenia.entity.BaibengsuijietexiaoEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BaibengsuijietexiaoRenderer extends GeoEntityRenderer<BaibengsuijietexiaoEntity> {
	public BaibengsuijietexiaoRenderer(EntityRendererProvider.Context context) {
		super(context, new BaibengsuijietexiaoModel());
	}
}
