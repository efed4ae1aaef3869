/*
 * Gives GeckoLib YumaogushitiEntity's constant animation and geometry locations, which differ from
 * the numbered variants' files, and builds its texture from the entity.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.YumaogushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class YumaogushitiModel extends GeoModel<YumaogushitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(YumaogushitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/yumaogushiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(YumaogushitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/yumaogushiti.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(YumaogushitiEntity entity) {
		// "n" maps to veldenia:textures/entities/n.png, and invalid path characters make parse
		// throw.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
