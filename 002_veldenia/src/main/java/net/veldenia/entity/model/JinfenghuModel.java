/*
 * Tells GeckoLib which fixed animation and geometry JSON to load for this entity, and builds the
 * texture location from a name the entity supplies.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.JinfenghuEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class JinfenghuModel extends GeoModel<JinfenghuEntity> {
	@Override
	public ResourceLocation getAnimationResource(JinfenghuEntity entity) {
		return ResourceLocation.parse("veldenia:animations/jinfenghu.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(JinfenghuEntity entity) {
		return ResourceLocation.parse("veldenia:geo/jinfenghu.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(JinfenghuEntity entity) {
		// Because the name is read per entity, two entities of this type can show different skins
		// from the same geometry.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
