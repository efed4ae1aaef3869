/*
 * Points GeckoLib at NvGuXiu1Entity's assets: fixed geometry and animation under veldenia, and a
 * texture chosen per entity through getTexture().
 */
package net.veldenia.entity.model;

import net.veldenia.entity.NvGuXiu1Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class NvGuXiu1Model extends GeoModel<NvGuXiu1Entity> {
	@Override
	public ResourceLocation getAnimationResource(NvGuXiu1Entity entity) {
		return ResourceLocation.parse("veldenia:animations/nv_gu_xiu_1.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(NvGuXiu1Entity entity) {
		return ResourceLocation.parse("veldenia:geo/nv_gu_xiu_1.geo.json");
	}

	/**
	 * For a texture name abc the location is veldenia:textures/entities/abc.png; parse throws when
	 * the name holds uppercase or other disallowed characters.
	 */
	@Override
	public ResourceLocation getTextureResource(NvGuXiu1Entity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
