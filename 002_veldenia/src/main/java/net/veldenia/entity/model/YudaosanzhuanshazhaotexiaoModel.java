/*
 * Supplies YudaosanzhuanshazhaotexiaoEntity's GeckoLib animation and geometry files as constants,
 * which are separate from the sizhuan variant's files, and derives its texture location from the
 * name the entity reports on each call.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.YudaosanzhuanshazhaotexiaoEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class YudaosanzhuanshazhaotexiaoModel extends GeoModel<YudaosanzhuanshazhaotexiaoEntity> {
	@Override
	public ResourceLocation getAnimationResource(YudaosanzhuanshazhaotexiaoEntity entity) {
		return ResourceLocation.parse("veldenia:animations/yudaosanzhuanshazhaotexiao.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(YudaosanzhuanshazhaotexiaoEntity entity) {
		return ResourceLocation.parse("veldenia:geo/yudaosanzhuanshazhaotexiao.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(YudaosanzhuanshazhaotexiaoEntity entity) {
		// A texture name of "k" resolves to veldenia:textures/entities/k.png, with the folder and
		// suffix fixed here.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
