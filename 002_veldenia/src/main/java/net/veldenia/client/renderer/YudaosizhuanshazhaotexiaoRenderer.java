/*
 * Draws YudaosizhuanshazhaotexiaoEntity with GeckoLib's GeoEntityRenderer, which takes geometry,
 * texture and animation from the YudaosizhuanshazhaotexiaoModel instance created once per renderer
 * in the constructor.
 */
package net.veldenia.client.renderer;

import net.veldenia.entity.model.YudaosizhuanshazhaotexiaoModel;
import net.veldenia.entity.YudaosizhuanshazhaotexiaoEntity;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class YudaosizhuanshazhaotexiaoRenderer extends GeoEntityRenderer<YudaosizhuanshazhaotexiaoEntity> {
	public YudaosizhuanshazhaotexiaoRenderer(EntityRendererProvider.Context context) {
		super(context, new YudaosizhuanshazhaotexiaoModel());
	}
}
