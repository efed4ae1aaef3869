/*
 * Resolves where GeckoLib finds this entity's assets: constant animation and geometry files in
 * veldenia, plus a texture named by the entity itself.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.LongjuanfenggushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class LongjuanfenggushitiModel extends GeoModel<LongjuanfenggushitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(LongjuanfenggushitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/longjuanfenggushiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(LongjuanfenggushitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/longjuanfenggushiti.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(LongjuanfenggushitiEntity entity) {
		// The returned name must be a valid resource path segment, because the joined string is
		// parsed and illegal characters make it fail.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
