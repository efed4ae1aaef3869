/*
 * Gives GeckoLib the resource locations for XxiekuangzhenfengshitiEntity: one animation file and
 * one geometry file for all instances, and a texture chosen by each instance's reported name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XxiekuangzhenfengshitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XxiekuangzhenfengshitiModel extends GeoModel<XxiekuangzhenfengshitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(XxiekuangzhenfengshitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xxiekuangzhenfengshiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XxiekuangzhenfengshitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xxiekuangzhenfengshiti.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(XxiekuangzhenfengshitiEntity entity) {
		// Texture "t1", for example, resolves to veldenia:textures/entities/t1.png, with only the
		// file name supplied by the entity.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
