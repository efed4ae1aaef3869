/*
 * Points GeckoLib at YaoYaQuanEntity's fixed animation and geometry files, and at a texture whose
 * name the entity provides at call time.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.YaoYaQuanEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class YaoYaQuanModel extends GeoModel<YaoYaQuanEntity> {
	@Override
	public ResourceLocation getAnimationResource(YaoYaQuanEntity entity) {
		return ResourceLocation.parse("veldenia:animations/yao_ya_quan.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(YaoYaQuanEntity entity) {
		return ResourceLocation.parse("veldenia:geo/yao_ya_quan.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(YaoYaQuanEntity entity) {
		// parse throws if the supplied name contains uppercase letters or other characters not
		// allowed in resource paths.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
