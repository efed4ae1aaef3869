/*
 * Maps ShanguanggushitiEntity to its GeckoLib assets; geometry and animation are shared by all
 * instances, and the texture is picked per entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.ShanguanggushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ShanguanggushitiModel extends GeoModel<ShanguanggushitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(ShanguanggushitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/shanguanggushiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ShanguanggushitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/shanguanggushiti.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ShanguanggushitiEntity entity) {
		// String joining turns a null texture name into "veldenia:textures/entities/null.png"
		// instead of failing here.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
