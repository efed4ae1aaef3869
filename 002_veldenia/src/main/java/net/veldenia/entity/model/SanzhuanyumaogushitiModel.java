/*
 * Resolves the GeckoLib rendering resources for SanzhuanyumaogushitiEntity, with fixed animation
 * and geometry files and a texture named by the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.SanzhuanyumaogushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class SanzhuanyumaogushitiModel extends GeoModel<SanzhuanyumaogushitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(SanzhuanyumaogushitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/sanzhuanyumaogushiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(SanzhuanyumaogushitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/sanzhuanyumaogushiti.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(SanzhuanyumaogushitiEntity entity) {
		// For "x" from getTexture() this returns veldenia:textures/entities/x.png; upper-case
		// letters or spaces make parse throw rather than return a location.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
