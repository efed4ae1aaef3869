/*
 * Supplies GeckoLib with the animation, geometry and texture used to render Renwunpc22bossEntity;
 * animation and geometry are fixed files, the texture is chosen per entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Renwunpc22bossEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Renwunpc22bossModel extends GeoModel<Renwunpc22bossEntity> {
	@Override
	public ResourceLocation getAnimationResource(Renwunpc22bossEntity entity) {
		return ResourceLocation.parse("veldenia:animations/renwunpc_22boss.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Renwunpc22bossEntity entity) {
		return ResourceLocation.parse("veldenia:geo/renwunpc_22boss.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(Renwunpc22bossEntity entity) {
		// Rebuilt on each call, so "x" gives veldenia:textures/entities/x.png and a null value
		// gives "null.png".
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
