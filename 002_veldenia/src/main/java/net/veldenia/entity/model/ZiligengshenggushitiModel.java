/*
 * Points GeckoLib at the fixed geometry and animation files for ZiligengshenggushitiEntity, with
 * the texture chosen per entity through getTexture.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.ZiligengshenggushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ZiligengshenggushitiModel extends GeoModel<ZiligengshenggushitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(ZiligengshenggushitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/ziligengshenggushiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ZiligengshenggushitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/ziligengshenggushiti.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ZiligengshenggushitiEntity entity) {
		// Each skin named by getTexture must exist as a .png under textures/entities in the
		// veldenia namespace, for example "e" maps to e.png.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
