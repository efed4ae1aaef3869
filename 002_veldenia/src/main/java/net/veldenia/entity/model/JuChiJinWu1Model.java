/*
 * Returns this entity's GeckoLib asset locations, using constant animation and geometry paths and
 * a texture path that depends on the individual entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.JuChiJinWu1Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class JuChiJinWu1Model extends GeoModel<JuChiJinWu1Entity> {
	@Override
	public ResourceLocation getAnimationResource(JuChiJinWu1Entity entity) {
		return ResourceLocation.parse("veldenia:animations/ju_chi_jin_wu_1.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(JuChiJinWu1Entity entity) {
		return ResourceLocation.parse("veldenia:geo/ju_chi_jin_wu_1.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(JuChiJinWu1Entity entity) {
		// The entity's texture name is wrapped with the folder and ".png", so it should not
		// include either of them itself.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
