/*
 * Draws ZiyantexiaoEntity with GeckoLib's GeoEntityRenderer, which takes geometry, texture and
 * animation from the ZiyantexiaoModel instance created in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.ZiyantexiaoModel;
import net.veldenia.entity.ZiyantexiaoEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ZiyantexiaoRenderer extends GeoEntityRenderer<ZiyantexiaoEntity> {
	public ZiyantexiaoRenderer(EntityRendererProvider.Context context) {
		super(context, new ZiyantexiaoModel());
	}
}
