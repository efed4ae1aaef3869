/*
 * Resolves ShizhuogushitiEntity's animation, geometry and texture for GeckoLib; the first two are
 * constant, and the texture depends on the individual entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.ShizhuogushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ShizhuogushitiModel extends GeoModel<ShizhuogushitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(ShizhuogushitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/shizhuogushiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ShizhuogushitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/shizhuogushiti.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ShizhuogushitiEntity entity) {
		// A null texture name becomes the literal "null", giving
		// "veldenia:textures/entities/null.png"; no check is made here.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
