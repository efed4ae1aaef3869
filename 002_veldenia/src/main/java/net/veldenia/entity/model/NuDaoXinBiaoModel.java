/*
 * Lets GeckoLib render NuDaoXinBiaoEntity by naming its geometry and animation files, both
 * constant, and its texture, taken from each entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.NuDaoXinBiaoEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class NuDaoXinBiaoModel extends GeoModel<NuDaoXinBiaoEntity> {
	@Override
	public ResourceLocation getAnimationResource(NuDaoXinBiaoEntity entity) {
		return ResourceLocation.parse("veldenia:animations/nu_dao_xin_biao.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(NuDaoXinBiaoEntity entity) {
		return ResourceLocation.parse("veldenia:geo/nu_dao_xin_biao.geo.json");
	}

	/**
	 * getTexture() supplies the file stem: abc gives veldenia:textures/entities/abc.png, while
	 * characters a resource path forbids make parse throw.
	 */
	@Override
	public ResourceLocation getTextureResource(NuDaoXinBiaoEntity entity) {
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
