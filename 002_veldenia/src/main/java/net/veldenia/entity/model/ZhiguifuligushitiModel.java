/*
 * Supplies GeckoLib with the asset locations for ZhiguifuligushitiEntity: the geometry and
 * animation files are fixed, while the texture path is rebuilt from the entity's getTexture value
 * on every call.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.ZhiguifuligushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ZhiguifuligushitiModel extends GeoModel<ZhiguifuligushitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(ZhiguifuligushitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/zhiguifuligushiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ZhiguifuligushitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/zhiguifuligushiti.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ZhiguifuligushitiEntity entity) {
		// A getTexture value of "red" gives veldenia:textures/entities/red.png, and characters
		// that a resource path does not allow make parse throw.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
