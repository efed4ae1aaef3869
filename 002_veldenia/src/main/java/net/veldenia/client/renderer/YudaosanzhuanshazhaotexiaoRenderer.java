/*
 * Draws YudaosanzhuanshazhaotexiaoEntity with GeckoLib's GeoEntityRenderer, which takes geometry,
 * texture and animation from the YudaosanzhuanshazhaotexiaoModel instance created once per
 * renderer in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.YudaosanzhuanshazhaotexiaoModel;
import net.veldenia.entity.YudaosanzhuanshazhaotexiaoEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class YudaosanzhuanshazhaotexiaoRenderer extends GeoEntityRenderer<YudaosanzhuanshazhaotexiaoEntity> {
	public YudaosanzhuanshazhaotexiaoRenderer(EntityRendererProvider.Context context) {
		super(context, new YudaosanzhuanshazhaotexiaoModel());
	}
}
