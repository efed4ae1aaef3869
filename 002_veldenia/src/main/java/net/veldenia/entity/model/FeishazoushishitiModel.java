/*
 * Tells GeckoLib which animation and geometry files to load for FeishazoushishitiEntity (always
 * the same) and which texture to use (read from the entity).
 */
package net.veldenia.entity.model;

import net.veldenia.entity.FeishazoushishitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class FeishazoushishitiModel extends GeoModel<FeishazoushishitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(FeishazoushishitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/feishazoushishiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(FeishazoushishitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/feishazoushishiti.geo.json");
	}

	/**
	 * The texture name from the entity becomes the path stem: "e" gives
	 * veldenia:textures/entities/e.png, and a name with characters illegal in a resource path
	 * makes parse throw.
	 */
	@Override
	public ResourceLocation getTextureResource(FeishazoushishitiEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
