/*
 * Supplies GeckoLib with the three resources used to draw this entity: fixed animation and
 * geometry JSON files in the veldenia namespace, plus a texture picked per entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.JiedanguguchongshitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class JiedanguguchongshitiModel extends GeoModel<JiedanguguchongshitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(JiedanguguchongshitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/jiedanguguchongshiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(JiedanguguchongshitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/jiedanguguchongshiti.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(JiedanguguchongshitiEntity entity) {
		// The texture is asked of each entity, so a getTexture() result of "skin" yields
		// veldenia:textures/entities/skin.png.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
