/*
 * Resolves QianlianguichenluEntity's GeckoLib resources: two constant veldenia files for geometry
 * and animation, and a texture derived from the entity each time it is requested.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.QianlianguichenluEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class QianlianguichenluModel extends GeoModel<QianlianguichenluEntity> {
	@Override
	public ResourceLocation getAnimationResource(QianlianguichenluEntity entity) {
		return ResourceLocation.parse("veldenia:animations/qianlianguichenlu.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(QianlianguichenluEntity entity) {
		return ResourceLocation.parse("veldenia:geo/qianlianguichenlu.geo.json");
	}

	/**
	 * Wraps getTexture() as textures/entities/<name>.png, e.g. abc gives
	 * veldenia:textures/entities/abc.png; disallowed characters in the name make parse throw.
	 */
	@Override
	public ResourceLocation getTextureResource(QianlianguichenluEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
