/*
 * Supplies GeoModel with fixed xu_ying_xiong animation and geometry locations for
 * XuYingXiongEntity, and with a texture location built from the entity on each call.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XuYingXiongEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XuYingXiongModel extends GeoModel<XuYingXiongEntity> {
	@Override
	public ResourceLocation getAnimationResource(XuYingXiongEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xu_ying_xiong.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XuYingXiongEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xu_ying_xiong.geo.json");
	}

	/**
	 * If getTexture() gives "y", this resolves to veldenia:textures/entities/y.png; invalid path
	 * characters make parse throw.
	 */
	@Override
	public ResourceLocation getTextureResource(XuYingXiongEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
