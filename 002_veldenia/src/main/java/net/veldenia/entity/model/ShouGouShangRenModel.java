/*
 * Supplies GeckoLib with ShouGouShangRenEntity's asset paths; animation and geometry are fixed,
 * and the texture is rebuilt per call from the entity's texture name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.ShouGouShangRenEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ShouGouShangRenModel extends GeoModel<ShouGouShangRenEntity> {
	@Override
	public ResourceLocation getAnimationResource(ShouGouShangRenEntity entity) {
		return ResourceLocation.parse("veldenia:animations/shou_gou_shang_ren.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(ShouGouShangRenEntity entity) {
		return ResourceLocation.parse("veldenia:geo/shou_gou_shang_ren.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(ShouGouShangRenEntity entity) {
		// parse rejects texture names with characters invalid in a resource path, such as
		// uppercase letters or spaces, by throwing.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
