/*
 * Supplies GeckoLib with YouyingsuixinggushitiEntity's animation and geometry JSON locations,
 * which never vary, and a texture location that the entity selects by name at call time.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.YouyingsuixinggushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class YouyingsuixinggushitiModel extends GeoModel<YouyingsuixinggushitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(YouyingsuixinggushitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/youyingsuixinggushiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(YouyingsuixinggushitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/youyingsuixinggushiti.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(YouyingsuixinggushitiEntity entity) {
		// Because the model is shared, different textures per instance can come only from
		// getTexture().
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
