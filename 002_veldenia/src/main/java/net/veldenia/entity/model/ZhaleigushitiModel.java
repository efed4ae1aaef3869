/*
 * Supplies ZhaleigushitiEntity's fixed animation and geometry JSON locations and a texture
 * location that the entity chooses by name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.ZhaleigushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ZhaleigushitiModel extends GeoModel<ZhaleigushitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(ZhaleigushitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/zhaleigushiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ZhaleigushitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/zhaleigushiti.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ZhaleigushitiEntity entity) {
		// parse throws on uppercase letters or other characters not allowed in resource paths, so
		// the name must avoid them.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
