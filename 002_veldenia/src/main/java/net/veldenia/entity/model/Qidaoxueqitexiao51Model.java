/*
 * Tells GeckoLib where Qidaoxueqitexiao51Entity's geometry, animation and texture are; geometry
 * and animation are fixed veldenia paths, the texture is per entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Qidaoxueqitexiao51Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Qidaoxueqitexiao51Model extends GeoModel<Qidaoxueqitexiao51Entity> {
	@Override
	public ResourceLocation getAnimationResource(Qidaoxueqitexiao51Entity entity) {
		return ResourceLocation.parse("veldenia:animations/qidaoxueqitexiao_51.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Qidaoxueqitexiao51Entity entity) {
		return ResourceLocation.parse("veldenia:geo/qidaoxueqitexiao_51.geo.json");
	}

	/**
	 * The name from getTexture() becomes the file stem, so abc gives
	 * veldenia:textures/entities/abc.png; characters a resource path forbids make parse throw.
	 */
	@Override
	public ResourceLocation getTextureResource(Qidaoxueqitexiao51Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
