/*
 * Tells GeckoLib which animation and geometry JSON to use for this entity and builds its texture
 * location from the entity's own reported texture name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.JunmachiligushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class JunmachiligushitiModel extends GeoModel<JunmachiligushitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(JunmachiligushitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/junmachiligushiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(JunmachiligushitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/junmachiligushiti.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(JunmachiligushitiEntity entity) {
		// Called for each rendered entity, so instances of this type can carry different texture
		// names and still share one geometry file.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
