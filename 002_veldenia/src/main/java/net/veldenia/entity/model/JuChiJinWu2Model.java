/*
 * Provides GeckoLib with this entity's animation and geometry JSON, both fixed, and a texture
 * location formed from the name the entity supplies.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.JuChiJinWu2Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class JuChiJinWu2Model extends GeoModel<JuChiJinWu2Entity> {
	@Override
	public ResourceLocation getAnimationResource(JuChiJinWu2Entity entity) {
		return ResourceLocation.parse("veldenia:animations/ju_chi_jin_wu_2.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(JuChiJinWu2Entity entity) {
		return ResourceLocation.parse("veldenia:geo/ju_chi_jin_wu_2.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(JuChiJinWu2Entity entity) {
		// Because the texture is looked up per instance, swapping getTexture()'s result changes
		// only the skin, not the geometry or animations.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
