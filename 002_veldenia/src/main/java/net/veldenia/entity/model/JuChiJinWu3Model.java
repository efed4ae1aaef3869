/*
 * Resolves where GeckoLib finds this entity's animation, geometry and texture; the first two are
 * constants, the last depends on the entity's texture name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.JuChiJinWu3Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class JuChiJinWu3Model extends GeoModel<JuChiJinWu3Entity> {
	@Override
	public ResourceLocation getAnimationResource(JuChiJinWu3Entity entity) {
		return ResourceLocation.parse("veldenia:animations/ju_chi_jin_wu_3.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(JuChiJinWu3Entity entity) {
		return ResourceLocation.parse("veldenia:geo/ju_chi_jin_wu_3.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(JuChiJinWu3Entity entity) {
		// A name of "d" gives veldenia:textures/entities/d.png; the name must use characters a
		// resource path accepts, or parsing fails.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
