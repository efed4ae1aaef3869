/*
 * Gives GeckoLib the fixed geometry and animation files for ZhongzhounanguxiuEntity, plus a
 * texture path built from the entity's own getTexture value.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.ZhongzhounanguxiuEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ZhongzhounanguxiuModel extends GeoModel<ZhongzhounanguxiuEntity> {
	@Override
	public ResourceLocation getAnimationResource(ZhongzhounanguxiuEntity entity) {
		return ResourceLocation.parse("veldenia:animations/zhongzhounanguxiu.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ZhongzhounanguxiuEntity entity) {
		return ResourceLocation.parse("veldenia:geo/zhongzhounanguxiu.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ZhongzhounanguxiuEntity entity) {
		// A getTexture value such as "b" becomes veldenia:textures/entities/b.png, and an
		// uppercase letter or a space there makes parse throw.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
