/*
 * Links this entity to its GeckoLib files: a fixed animation and geometry JSON in veldenia, with
 * the texture location built from the entity's texture name.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.JiuChongShiTiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class JiuChongShiTiModel extends GeoModel<JiuChongShiTiEntity> {
	@Override
	public ResourceLocation getAnimationResource(JiuChongShiTiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/jiu_chong_shi_ti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(JiuChongShiTiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/jiu_chong_shi_ti.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(JiuChongShiTiEntity entity) {
		// Only the file stem comes from the entity; a name of "c" resolves to
		// veldenia:textures/entities/c.png.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
