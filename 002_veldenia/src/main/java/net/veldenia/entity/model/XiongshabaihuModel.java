/*
 * Maps XiongshabaihuEntity to the xiongshabaihu animation and geometry files and to a per-entity
 * texture for GeoModel, each parsed from a veldenia-namespaced string.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.XiongshabaihuEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class XiongshabaihuModel extends GeoModel<XiongshabaihuEntity> {
	@Override
	public ResourceLocation getAnimationResource(XiongshabaihuEntity entity) {
		return ResourceLocation.parse("veldenia:animations/xiongshabaihu.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(XiongshabaihuEntity entity) {
		return ResourceLocation.parse("veldenia:geo/xiongshabaihu.geo.json");
	}

	/**
	 * The texture file name comes from getTexture() and is placed under textures/entities/ with
	 * .png; invalid characters make parse throw.
	 */
	@Override
	public ResourceLocation getTextureResource(XiongshabaihuEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
