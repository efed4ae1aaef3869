/*
 * Links this entity to GeckoLib assets in the veldenia namespace, with fixed animation and
 * geometry files and an entity-chosen texture.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.LanFengSunEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class LanFengSunModel extends GeoModel<LanFengSunEntity> {
	@Override
	public ResourceLocation getAnimationResource(LanFengSunEntity entity) {
		return ResourceLocation.parse("veldenia:animations/lan_feng_sun.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(LanFengSunEntity entity) {
		return ResourceLocation.parse("veldenia:geo/lan_feng_sun.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(LanFengSunEntity entity) {
		// The entity's name is placed between the textures folder and ".png", so it should carry
		// neither prefix nor extension.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
