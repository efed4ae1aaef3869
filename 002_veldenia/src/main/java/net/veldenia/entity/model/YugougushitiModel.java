/*
 * Resolves YugougushitiEntity's animation and geometry as fixed veldenia files, and its texture
 * from the name that the entity reports.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.YugougushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class YugougushitiModel extends GeoModel<YugougushitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(YugougushitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/yugougushiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(YugougushitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/yugougushiti.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(YugougushitiEntity entity) {
		// The name is used as given, so it must be a valid lowercase path or parse throws.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
