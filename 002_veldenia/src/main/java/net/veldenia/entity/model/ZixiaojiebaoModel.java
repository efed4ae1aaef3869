/*
 * Supplies the fixed zixiaojiebao geometry and animation files to GeckoLib for ZixiaojiebaoEntity,
 * and takes the texture name from the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.ZixiaojiebaoEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ZixiaojiebaoModel extends GeoModel<ZixiaojiebaoEntity> {
	@Override
	public ResourceLocation getAnimationResource(ZixiaojiebaoEntity entity) {
		return ResourceLocation.parse("veldenia:animations/zixiaojiebao.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ZixiaojiebaoEntity entity) {
		return ResourceLocation.parse("veldenia:geo/zixiaojiebao.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ZixiaojiebaoEntity entity) {
		// A getTexture value of "f" becomes veldenia:textures/entities/f.png, and invalid path
		// characters make parse throw.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
