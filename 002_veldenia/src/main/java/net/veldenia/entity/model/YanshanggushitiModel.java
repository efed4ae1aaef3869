/*
 * Resolves YanshanggushitiEntity's animation and geometry JSON files as constants under the
 * veldenia namespace, and its texture from the name each instance returns.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.YanshanggushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class YanshanggushitiModel extends GeoModel<YanshanggushitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(YanshanggushitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/yanshanggushiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(YanshanggushitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/yanshanggushiti.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(YanshanggushitiEntity entity) {
		// Example: a texture name of "m2" produces veldenia:textures/entities/m2.png.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
