/*
 * Resolves GeckoLib assets for ZhouJinTuJie6Entity from files named zhou_jin_tu_jie_6, while the
 * texture comes from the entity's getTexture value.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.ZhouJinTuJie6Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ZhouJinTuJie6Model extends GeoModel<ZhouJinTuJie6Entity> {
	@Override
	public ResourceLocation getAnimationResource(ZhouJinTuJie6Entity entity) {
		return ResourceLocation.parse("veldenia:animations/zhou_jin_tu_jie_6.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ZhouJinTuJie6Entity entity) {
		return ResourceLocation.parse("veldenia:geo/zhou_jin_tu_jie_6.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ZhouJinTuJie6Entity entity) {
		// The texture path is rebuilt on each call, so a change in getTexture's result shows up
		// the next time the model is drawn.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
