/*
 * Resolves Renwunpc23bEntity's GeckoLib resources, with constant animation and geometry files and
 * a texture named by the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Renwunpc23bEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Renwunpc23bModel extends GeoModel<Renwunpc23bEntity> {
	@Override
	public ResourceLocation getAnimationResource(Renwunpc23bEntity entity) {
		return ResourceLocation.parse("veldenia:animations/renwunpc_23b.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Renwunpc23bEntity entity) {
		return ResourceLocation.parse("veldenia:geo/renwunpc_23b.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Renwunpc23bEntity entity) {
		// A value "x" becomes veldenia:textures/entities/x.png; characters invalid in resource
		// paths make parse throw an exception.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
