/*
 * Maps YudaosizhuanshazhaotexiaoEntity to its own fixed animation and geometry files, distinct
 * from the sanzhuan variant's files, and to a texture chosen per instance through getTexture().
 */
package net.veldenia.entity.model;

import net.veldenia.entity.YudaosizhuanshazhaotexiaoEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class YudaosizhuanshazhaotexiaoModel extends GeoModel<YudaosizhuanshazhaotexiaoEntity> {
	@Override
	public ResourceLocation getAnimationResource(YudaosizhuanshazhaotexiaoEntity entity) {
		return ResourceLocation.parse("veldenia:animations/yudaosizhuanshazhaotexiao.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(YudaosizhuanshazhaotexiaoEntity entity) {
		return ResourceLocation.parse("veldenia:geo/yudaosizhuanshazhaotexiao.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(YudaosizhuanshazhaotexiaoEntity entity) {
		// parse throws if the name contains characters outside those allowed in resource paths,
		// such as uppercase letters.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
