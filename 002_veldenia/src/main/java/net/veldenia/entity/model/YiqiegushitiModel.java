/*
 * Returns the fixed animation and geometry files for YiqiegushitiEntity, plus a texture location
 * built from the name that the entity returns.
 */
package net.veldenia.entity.model;

import net.veldenia.entity.YiqiegushitiEntity;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class YiqiegushitiModel extends GeoModel<YiqiegushitiEntity> {
	@Override
	public ResourceLocation getAnimationResource(YiqiegushitiEntity entity) {
		return ResourceLocation.parse("veldenia:animations/yiqiegushiti.animation.json");
	}

	@Override
	public ResourceLocation getModelResource(YiqiegushitiEntity entity) {
		return ResourceLocation.parse("veldenia:geo/yiqiegushiti.geo.json");
	}

	@Override
	public ResourceLocation getTextureResource(YiqiegushitiEntity entity) {
		// Only the file stem comes from the entity; the folder and the .png suffix are fixed here.
		return ResourceLocation.parse("veldenia:textures/entities/" + entity.getTexture() + ".png");
	}
}
