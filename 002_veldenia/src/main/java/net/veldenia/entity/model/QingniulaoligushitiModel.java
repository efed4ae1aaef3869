/*
 * Supplies GeckoLib with the animation, geometry and texture for QingniulaoligushitiEntity; only
 * the texture depends on the entity, through its getTexture() value.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.QingniulaoligushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class QingniulaoligushitiModel extends GeoModel<QingniulaoligushitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(QingniulaoligushitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/qingniulaoligushiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(QingniulaoligushitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/qingniulaoligushiti.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(QingniulaoligushitiEntity entity) {
		// Each call reads getTexture() again, so "x" gives veldenia:textures/entities/x.png;
		// upper-case letters or spaces make parse throw instead of returning a location.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
