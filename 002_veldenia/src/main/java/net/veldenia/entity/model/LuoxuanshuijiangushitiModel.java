/*
 * Points GeckoLib at this entity's constant animation and geometry JSON and forms the texture
 * location from whatever name the entity reports on each call.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.LuoxuanshuijiangushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class LuoxuanshuijiangushitiModel extends GeoModel<LuoxuanshuijiangushitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(LuoxuanshuijiangushitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/luoxuanshuijiangushiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(LuoxuanshuijiangushitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/luoxuanshuijiangushiti.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(LuoxuanshuijiangushitiEntity entity) {
		// Since the texture is read per instance, switching getTexture()'s result changes the skin
		// while the geometry and animation files stay the same.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
