/*
 * Resolves HuoyougushitiEntity's animation and geometry to constant locations, and its texture to
 * a location the entity names at render time.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.HuoyougushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class HuoyougushitiModel extends GeoModel<HuoyougushitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(HuoyougushitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/huoyougushiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(HuoyougushitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/huoyougushiti.geo.json");
	}

	/**
	 * A name "ah" resolves to veldenia:textures/entities/ah.png; parse throws if the name holds
	 * characters illegal in a resource path.
	 */
	@Override
	public ResourceLocation getTextureResource(HuoyougushitiEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
