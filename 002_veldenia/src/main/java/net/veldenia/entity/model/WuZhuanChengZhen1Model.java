/*
 * Tells GeckoLib where WuZhuanChengZhen1Entity's animation, geometry and texture are; the base
 * name "wu_zhuan_cheng_zhen_1" is fixed, and the texture varies per entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.WuZhuanChengZhen1Entity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class WuZhuanChengZhen1Model extends GeoModel<WuZhuanChengZhen1Entity> {
	@Override
	public ResourceLocation getAnimationResource(WuZhuanChengZhen1Entity entity) {
		return ResourceLocation.parse("veldenia:animations/wu_zhuan_cheng_zhen_1.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(WuZhuanChengZhen1Entity entity) {
		return ResourceLocation.parse("veldenia:geo/wu_zhuan_cheng_zhen_1.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(WuZhuanChengZhen1Entity entity) {
		// Each call builds and parses a fresh location from the entity's current texture name.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
