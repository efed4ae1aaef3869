/*
 * Tells GeckoLib where Qidaojianqitexiao51Entity's geometry, animation and texture are; the first
 * two are hardcoded and the texture follows the entity's own name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.Qidaojianqitexiao51Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class Qidaojianqitexiao51Model extends GeoModel<Qidaojianqitexiao51Entity> {
	@Override
	public ResourceLocation getAnimationResource(Qidaojianqitexiao51Entity entity) {
		return ResourceLocation.parse("veldenia:animations/qidaojianqitexiao_51.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(Qidaojianqitexiao51Entity entity) {
		return ResourceLocation.parse("veldenia:geo/qidaojianqitexiao_51.geo.json");
	}

	/**
	 * Concatenates getTexture() into textures/entities/<name>.png, e.g. abc becomes
	 * veldenia:textures/entities/abc.png; characters a resource path forbids make parse throw.
	 */
	@Override
	public ResourceLocation getTextureResource(Qidaojianqitexiao51Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
