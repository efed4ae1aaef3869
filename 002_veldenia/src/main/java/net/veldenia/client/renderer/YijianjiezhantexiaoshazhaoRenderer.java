/*
 * Draws YijianjiezhantexiaoshazhaoEntity with GeckoLib's GeoEntityRenderer, which takes geometry,
 * texture and animation from the YijianjiezhantexiaoshazhaoModel instance created once per
 * renderer in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.YijianjiezhantexiaoshazhaoModel;
import net.veldenia.entity.YijianjiezhantexiaoshazhaoEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class YijianjiezhantexiaoshazhaoRenderer extends GeoEntityRenderer<YijianjiezhantexiaoshazhaoEntity> {
	public YijianjiezhantexiaoshazhaoRenderer(EntityRendererProvider.Context context) {
		super(context, new YijianjiezhantexiaoshazhaoModel());
	}
}
