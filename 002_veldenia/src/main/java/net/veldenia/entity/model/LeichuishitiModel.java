/*
 * Tells GeckoLib where this entity's animation and geometry JSON live, both fixed, and forms its
 * texture location from the entity's texture name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.LeichuishitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class LeichuishitiModel extends GeoModel<LeichuishitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(LeichuishitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/leichuishiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(LeichuishitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/leichuishiti.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(LeichuishitiEntity entity) {
		// Since this is asked for each entity, switching getTexture()'s value changes the skin
		// while reusing the same geometry.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
