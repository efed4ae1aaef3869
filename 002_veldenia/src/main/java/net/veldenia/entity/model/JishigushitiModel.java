/*
 * Names the GeckoLib resources for this entity; animation and geometry files are fixed, while the
 * texture file is chosen by the name the entity returns.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.JishigushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class JishigushitiModel extends GeoModel<JishigushitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(JishigushitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/jishigushiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(JishigushitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/jishigushiti.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(JishigushitiEntity entity) {
		// Read per entity at render time, so each instance may point at a different png under
		// textures/entities.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
