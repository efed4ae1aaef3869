/*
 * Gives the GeckoLib renderer this entity's assets: constant animation and geometry files under
 * veldenia, and a texture whose file name is taken from the entity itself.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.JingyueshitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class JingyueshitiModel extends GeoModel<JingyueshitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(JingyueshitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/jingyueshiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(JingyueshitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/jingyueshiti.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(JingyueshitiEntity entity) {
		// A texture name of "a" becomes veldenia:textures/entities/a.png; the ".png" suffix is
		// added here, so getTexture() returns only the stem.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
