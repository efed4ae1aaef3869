/*
 * Points GeckoLib at ShiYingSheEntity's assets, sharing one animation file and one geometry file
 * across all instances while the texture follows each entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.ShiYingSheEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ShiYingSheModel extends GeoModel<ShiYingSheEntity> {
	@Override
	public ResourceLocation getAnimationResource(ShiYingSheEntity entity) {
		return ResourceLocation.parse("veldenia:animations/shi_ying_she.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ShiYingSheEntity entity) {
		return ResourceLocation.parse("veldenia:geo/shi_ying_she.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ShiYingSheEntity entity) {
		// A texture name "b" gives "veldenia:textures/entities/b.png"; the name must carry no
		// extension, as ".png" is always appended.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
